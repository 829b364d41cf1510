package app.sysavan

import androidx.compose.runtime.Composer
import n0.x3_2

internal object EditTeamIconHolder {
    /**
     * Held once so the icon content is not rebuilt on each composition.
     */
    var editTeamIcon: z0.b_2 = z0.b_2(2083862325, false).apply { g(EditTeamIconContent) }

    object EditTeamIconContent : Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, i: Int) {
            if ((i and 0xb) == 0x2 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The label is a fixed English literal, not a string resource, so it is not
                // localised.
                x3_2.a(a2.d_2.a(com.drabetia.prod.R.drawable.ic_edit_team, composer), "Edit Team", null, i1.v_2.e, composer, 0xC38, 4)
            }
        }
    }
}
