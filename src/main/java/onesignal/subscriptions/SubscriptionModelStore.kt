/*
 * Stores SubscriptionModel objects under the "subscriptions" key through q_2. On a replaceAll
 * tagged "HYDRATE", the first incoming push model takes over the device fields of the stored model
 * with the same id before the stored list is replaced.
 */
package onesignal.subscriptions

import com.onesignal.core.internal.preferences.IPreferencesService
import com.onesignal.common.modeling.q_2
import com.onesignal.user.internal.subscriptions.SubscriptionModel
import com.onesignal.user.internal.subscriptions.SubscriptionType

internal class SubscriptionModelStore(
    prefs: IPreferencesService,
) : q_2<SubscriptionModel>(
    { SubscriptionModel() },
    "subscriptions",
    prefs,
) {
    override fun replaceAll(
        models: List<SubscriptionModel>,
        tag: String,
    ) {
        /*
         * When hydrating, the first push subscription takes over the sdk, device OS,
         * carrier, app version and status of the push subscription already in the store.
         * */
        if (tag == "HYDRATE") {
            // The lock is on the incoming list, so the field copy and the replace run as one step
            // for any caller locking the same list.
            synchronized(models) {
                for (model in models) {
                    if (model.type == SubscriptionType.PUSH) {
                        // If no stored model has this id, the incoming model keeps its own fields.
                        val pushSub = this.get(model.id)
                        pushSub?.let {
                            model.sdk = pushSub.sdk
                            model.deviceOS = pushSub.deviceOS
                            model.carrier = pushSub.carrier
                            model.appVersion = pushSub.appVersion
                            model.status = pushSub.status
                        }
                        // The loop stops after the first push model whether or not a stored match
                        // was found, so later push models are never changed.
                        break
                    }
                }
                super.replaceAll(models, tag)
            }
            return
        }
        // Tags other than "HYDRATE" replace the stored list unchanged.
        super.replaceAll(models, tag)
    }
}
