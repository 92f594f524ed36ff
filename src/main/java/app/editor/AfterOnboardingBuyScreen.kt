package app.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garlero.sidebyside.R

/** The offer shown after onboarding: premium's benefits and the way on to the projects. */
@Composable
fun AfterOnboardingBuyScreen(fragment: () -> Fragment, scope: () -> Any) {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.buy_now_header_premium))
        for (bonus in listOf(R.string.sidly_buy_now_bonus_1, R.string.sidly_buy_now_bonus_2, R.string.sidly_buy_now_bonus_3, R.string.sidly_buy_now_bonus_4)) {
            Text(stringResource(bonus))
        }
        Button(onClick = { fragment().findNavController().navigate(R.id.goToProjects) }) {
            Text(stringResource(R.string.btn_continue))
        }
    }
}
