package app.zoom;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.MutableState;
import com.google.android.gms.tasks.Task;

/**
 * One state cell is read by onActivityResult and written by p. onActivityResult casts the current
 * value to a callback, and p stores the task's result (a review info).
 */
public final class UploadObserver implements UploadListener, ActivityResultCallback<Object>, A7.d_2 {
    public final MutableState state;

    public UploadObserver(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Forwards the result to the callback currently held in the state
        ((kotlin.jvm.functions.Function1) this.state.getValue()).invoke(obj);
    }

    @Override
    public void p(Task task) {
        // The state is written only when the task succeeded; otherwise it keeps its previous value.
        if (task.isSuccessful()) {
            Object reviewInfo = task.getResult();
            this.state.setValue(reviewInfo);
        }
    }
}
