package app.sysavan

import e0.x1_2
import app.daltetia.MyTeamModel
import kotlin.jvm.internal.Lambda
import n0.c2_2
import n0.w3_2
import s0.r2_2
import app.theme.ColorTokens
import app.ui.widgets.Text
import app.contest3.namefy

/**
 * One team card: a header with the name, optional points, an optional trash action and a "joined"
 * label, then a row of total videos, a divider, captain and vice-captain. isJoined switches the
 * header, value and role colours.
 */
class TeamSummaryContent(
    val scope: v2.r_2,
    val onSelect: () -> Unit,
    val isJoined: Boolean,
    val team: MyTeamModel,
    val showAction: Boolean,
    val onAction: () -> Unit,
    val flags: Int,
    val teamName: String,
    val points: String?,
) : Lambda<Unit>(2), Function2<s0.h_2, Int, Unit> {
    override operator fun invoke(composer: s0.h_2, changed: Int) {
        // Parses as ((changed and 11) xor 2) == 0, so it holds only when the masked bits equal 2.
        // For example, changed = 2 or 6 can skip the body, while changed = 3 always runs it.
        if (changed and 11 xor 2 == 0 && composer.x()) {
            composer.C()
            return
        }
        // Saved before scope.k() so the end of the pass can tell whether scope.b moved.
        val optr = scope.b
        scope.k()
        composer.e(-118701832)
        val constraints = scope.j()
        // The five references are named by creation order, not by what they anchor. captain holds
        // the header, vice the total-videos text, pointsRef the divider, creditRef the captain
        // item and name the vice-captain item.
        val captain = constraints.a()
        val vice = constraints.b()
        val pointsRef = constraints.c()
        val creditRef = constraints.d()
        val name = constraints.e()
        val modifier = d1.g_2.a_2.l
        val bgBrush = if (isJoined) ColorTokens.joinedHeaderColor else ColorTokens.headerColor
        val mediumSpacing = 8f
        val matelement = scope.h(
            x1_2.u(x1_2.k(m.a_2.r(modifier, bgBrush, k0.h_2.g(mediumSpacing, mediumSpacing, 0f, 0f, 12))), null, 3),
            captain,
            TeamLayoutIdSemanticsHolder.instance
        )

        // Header box
        composer.e(733328855)
        val boxMeasurePolicy = e0.j_2.d(d1.a_2.a_3.b, false, composer)
        composer.e(-1323940314)
        val localDensity = androidx.compose.ui.platform.f1_2.e_4
        val density = composer.R(localDensity)
        val localLayoutDirection = androidx.compose.ui.platform.f1_2.k_3
        val layoutDirection = composer.R(localLayoutDirection)
        val localViewConfiguration = androidx.compose.ui.platform.f1_2.p_3
        val viewConfiguration = composer.R(localViewConfiguration)
        val nodeFactory = x1.g_2.a_2.b_4
        val boxContent = v1.v_2.b(matelement)
        if (composer.z() !is s0.d_2) {
            androidx.activity.q_2.q()
        }
        composer.w()
        if (composer.n()) {
            composer.r(nodeFactory)
        } else {
            composer.H()
        }
        composer.y()
        val setMeasurePolicy = x1.g_2.a_2.e_4
        r2_2.b(composer, boxMeasurePolicy, setMeasurePolicy)
        val setDensity = x1.g_2.a_2.d_4
        r2_2.b(composer, density, setDensity)
        val setLayoutDirection = x1.g_2.a_2.f
        r2_2.b(composer, layoutDirection, setLayoutDirection)
        val setViewConfiguration = x1.g_2.a_2.g
        val boxUpdater = androidx.activity.t_2.a(composer, viewConfiguration, setViewConfiguration, composer)
        boxContent(boxUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-1201190914)

        // Column with team name and points
        val center = d1.a_2.a_3.e
        val columnModifier = e0.i_2(center, false)
        modifier.W(columnModifier)
        val start = d1.a_2.a_3.m
        val top = e0.d_2.f
        composer.e(-483455358)
        val columnMeasurePolicy = e0.r_2.a(top, start, composer)
        composer.e(-1323940314)
        val columnDensity = composer.R(localDensity)
        val columnLayoutDirection = composer.R(localLayoutDirection)
        val columnViewConfiguration = composer.R(localViewConfiguration)
        val columnContent = v1.v_2.b(columnModifier)
        if (composer.z() !is s0.d_2) {
            androidx.activity.q_2.q()
        }
        composer.w()
        if (composer.n()) {
            composer.r(nodeFactory)
        } else {
            composer.H()
        }
        val columnUpdater = n0.a_2.a(
            composer, composer, columnMeasurePolicy, setMeasurePolicy, composer, columnDensity, setDensity,
            composer, columnLayoutDirection, setLayoutDirection, composer, columnViewConfiguration,
            setViewConfiguration, composer
        )
        columnContent(columnUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-995406604)
        val nameFontSize = a2.e_2.m(16)
        val largeSpacing = 16f
        val smallSpacing = 4f
        val nameModifier = androidx.activity.u_2.F(modifier, largeSpacing, smallSpacing, 0f, 0f, 12)
        val nameWeight = i2.b0_2.o
        // Only bits 7–9 of flags reach Text, shifted into bits 1–3. For example, flags = 128 gives
        // (2 and 0xe) or 0x30c30 = 0x30c32, while flags = 64 adds nothing.
        Text(
            teamName, nameModifier, 0L, nameFontSize, null, nameWeight, 0L, null, null, 0L, 0, false, 0, null, null,
            composer, flags shr 6 and 0xe or 0x30c30, 0, 32724
        )
        composer.e(753419850)
        // Null or blank points leave the whole points line out. Past this check points is
        // non-null, so the !! below cannot throw.
        if (!points.isNullOrBlank()) {
            val pointsFontSize = a2.e_2.m(10)
            Text(
                androidx.activity.u_2.K(com.drabetia.prod.R.string._score_pts, arrayOf<Any>(points!!), composer),
                androidx.activity.u_2.F(modifier, largeSpacing, 0f, 0f, smallSpacing, 6), 0L, pointsFontSize, null,
                nameWeight, 0L, null, null, 0L, 0, false, 0, null, null, composer, 199728, 0, 32724
            )
        }
        // These five M calls and one N balance, innermost first, the five e calls and the w call
        // opened since the column began. Adding or removing a call on either side shifts every
        // later match.
        composer.M()
        composer.M()
        composer.M()
        composer.N()
        composer.M()
        composer.M()

        composer.e(753420520)
        if (showAction) {
            val bottomStart = d1.a_2.a_3.g
            val actionModifier = e0.i_2(bottomStart, false)
            modifier.W(actionModifier)
            composer.e(1157296644)
            val actionChanged = composer.Q(onAction)
            var onClick = composer.f()
            // ActionClick is rebuilt only when onAction reports a change or the stored value is
            // still the s0.h_2.a_2.b sentinel. Otherwise the earlier instance is reused.
            if (actionChanged || onClick == s0.h_2.a_2.b) {
                onClick = ActionClick(onAction)
                composer.I(onClick)
            }
            composer.M()
            w3_2.a(onClick as ActionClick, actionModifier, false, null, TeamSummarySingletons.trashIcon, composer, 24576, 12)
        }
        composer.M()
        composer.e(188222166)
        if (isJoined) {
            val labelColor = ColorTokens.joinedLabelColor
            val labelModifier = p7.m_2.a(
                androidx.activity.u_2.D(
                    androidx.activity.u_2.D(
                        androidx.compose.ui.draw.a_2.a(
                            androidx.activity.u_2.F(modifier, 0f, mediumSpacing, largeSpacing, mediumSpacing, 1),
                            JoinedLabelDecoration.INSTANCE
                        ),
                        mediumSpacing, 0f, 2
                    ),
                    0f, 2f, 1
                ),
                "<this>", d1.a_2.a_3.g, false
            )
            Text(
                androidx.activity.u_2.J(com.drabetia.prod.R.string._joined, composer), labelModifier, labelColor,
                a2.e_2.m(10), null, i2.b0_2.n, 0L, null, o2.h_2(3), 0L, 0, false, 0, null, null, composer, 199680,
                0, 32464
            )
        }
        // These balance the remaining groups opened for the header box: e(188222166),
        // e(-1201190914), e(2058660585), w, e(-1323940314) and e(733328855).
        composer.M()
        composer.M()
        composer.M()
        composer.N()
        composer.M()
        composer.M()

        val totalVideosModifier = androidx.activity.u_2.F(modifier, 12f, 0f, 0f, 0f, 14)
        composer.e(1157296644)
        val totalVideosChanged = composer.Q(pointsRef)
        var totalVideosBlock = composer.f()
        // Keyed on pointsRef alone, because the total-videos text is placed relative to the
        // divider reference.
        if (totalVideosChanged || totalVideosBlock == s0.h_2.a_2.b) {
            totalVideosBlock = TotalVideosConstraints(pointsRef)
            composer.I(totalVideosBlock)
        }
        composer.M()
        val totalVideosElement = scope.h(totalVideosModifier, vice, totalVideosBlock as TotalVideosConstraints)
        val secondaryText = ColorTokens.secondaryTextColor
        AdjustableText(
            totalVideosElement, secondaryText, androidx.activity.u_2.J(com.drabetia.prod.R.string._total_videos, composer),
            a2.e_2.m(12), team.totalVideos.toString(), largeSpacing,
            if (isJoined) ColorTokens.highlightColor else secondaryText, composer, 199680, 0
        )

        val dividerHeight = x1_2.l(modifier, 64f)
        val dividerWidth = 2f
        val dividerSize = x1_2.s(dividerHeight, dividerWidth)
        composer.e(1618982084)
        // The divider's block depends on the references on both sides of it and the header. A
        // change in any of the three rebuilds it.
        val dividerChanged = composer.Q(vice) or composer.Q(creditRef) or composer.Q(captain)
        var dividerBlock = composer.f()
        if (dividerChanged || dividerBlock == s0.h_2.a_2.b) {
            dividerBlock = DividerConstraints(vice, creditRef, captain)
            composer.I(dividerBlock)
        }
        composer.M()
        val dividerElement = scope.h(dividerSize, pointsRef, dividerBlock as DividerConstraints)
        val highlight = ColorTokens.highlightColor
        c2_2.a(dividerElement, highlight, dividerWidth, 0f, composer, 384, 8)

        composer.e(511388516)
        val captainChanged = composer.Q(pointsRef) or composer.Q(name)
        var captainBlock = composer.f()
        if (captainChanged || captainBlock == s0.h_2.a_2.b) {
            // The captain item is placed relative to the divider and the vice-captain item, so
            // both are keys.
            captainBlock = CaptainConstraints(pointsRef, name)
            composer.I(captainBlock)
        }
        composer.M()
        val captainElement = scope.h(modifier, creditRef, captainBlock as CaptainConstraints)
        val captainPoints = team.captain.points.toString()
        // A null captain name becomes an empty string before namefy.
        val captainName = (team.captain.name ?: "").namefy()
        // Joined teams draw the role in the highlight colour at alpha 0.6. Other teams use
        // secondary text on the role background at alpha 1.0.
        PlayerItem(
            captainElement, captainPoints, captainName, ContestRole.Captain, 0, 0,
            if (isJoined) highlight else secondaryText,
            if (isJoined) highlight else ColorTokens.roleBackgroundColor,
            if (isJoined) 0.6f else 1.0f,
            false, 0, composer, 3072, 0, 1584
        )

        val viceModifier = androidx.activity.u_2.F(modifier, 0f, 0f, largeSpacing, 0f, 11)
        composer.e(511388516)
        val viceChanged = composer.Q(creditRef) or composer.Q(pointsRef)
        var viceBlock = composer.f()
        if (viceChanged || viceBlock == s0.h_2.a_2.b) {
            // Keyed on the captain item and divider references that the vice-captain item is
            // placed against.
            viceBlock = ViceCaptainConstraints(creditRef, pointsRef)
            composer.I(viceBlock)
        }
        composer.M()
        val viceElement = scope.h(viceModifier, name, viceBlock as ViceCaptainConstraints)
        val vicePoints = team.viceCaptain.points.toString()
        val viceName = (team.viceCaptain.name ?: "").namefy()
        PlayerItem(
            viceElement, vicePoints, viceName, ContestRole.ViceCaptain, 0, 0,
            if (isJoined) highlight else secondaryText,
            if (!isJoined) ColorTokens.roleBackgroundColor else highlight,
            if (isJoined) 0.6f else 1.0f,
            false, 0, composer, 3072, 0, 1584
        )

        // Horizontal chain over the four references
        val chainRefs = arrayOf<v2.f_2>(vice, pointsRef, creditRef, name)
        val chainStyle = v2.a_2.d
        // The chain keeps the array order vice, pointsRef, creditRef, name, so reordering the
        // array reorders the row.
        scope.a_5.add(v2.k_2(chainRefs, chainStyle))
        // The constant 16, each reference's hash in chain order and then the style's hash go to
        // scope.g. These must mirror the chain added above.
        scope.g(16)
        for (index in 0 until 4) {
            scope.g(chainRefs[index].hashCode())
        }
        scope.g(chainStyle.hashCode())

        // Closes the group opened with e(-118701832) at the start of the pass.
        composer.M()
        // Helpers changed during this pass
        if (scope.b != optr) {
            // Runs at most once per pass, and only when scope.b differs from the value saved
            // before scope.k().
            onSelect()
        }
    }
}
