package app.tournament.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.registry.g0_2
import app.registry.i0_2

class ApplyTournamentSemantics(private val semantics: g0_2) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // All semantics setup is left to i0_2.a with the captured semantics.
        i0_2.a(receiver, semantics)
    }
}
