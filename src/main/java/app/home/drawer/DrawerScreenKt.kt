/*
 * Builds a drawer screen in Compose: a header with the user's name, email and phone, then a
 * scrolling list of menu rows, social links and a logout button. DrawerContent is the entry point.
 * It first runs two state handlers that watch DrawerViewModel flows, driving a shared full-screen
 * loader, error dialogs and navigation, then lays out the header and a LazyColumn whose rows are
 * drawn by DrawerItem. Taps on plain rows go to viewModel.onDrawerItemClick, while the social
 * icons and the logout button handle their own taps, and leaving the screen means starting an
 * Intent and then finishing the host through closeActivity.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.home.drawer

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.ColorTokens as AppColors
import app.ui.widgets.AppText as Text
import app.ui.widgets.InfoDialog
import com.drabetia.betterhome.ui.homeutil.DrawerViewModel
import com.drabetia.betterhome.ui.homeutil.toHalfDpToPx
import opinion.models.ReferralBonusResponse
import app.dialog.LoaderView
import app.intent4.IntentProvider
import app.navigation2.IntentFactory as PaymentFinder
import app.user.referEarnUrl
import app.user.referralCode
import com.drabetia.prod.R
import com.drabetia.template.BetterError
import result.UiState as ViewState
import kotlinx.coroutines.flow.asStateFlow

/**
 * Draws one drawer entry, choosing by drawerId: a divider line, the social link row, the logout
 * button, or an icon-and-title row. Every variant sits in a clickable Column that reports the
 * item's drawerId, so Divider, FollowUs and Logout rows also send their id to onClick when tapped
 * outside their own inner targets.
 */
@Composable
fun DrawerItem(
    drawerItem: DrawerItem,
    onClick: (id: DrawerItemId) -> Unit,
    context: Context,
    viewModel: DrawerViewModel
) {

    // Everything inside, including the row click ripple, takes its ripple colours from
    // AdaptiveColorProvider instead of the default ripple theme.
    CompositionLocalProvider(
        LocalRippleTheme provides AdaptiveColorProvider
    ) {

        Column(
            modifier = Modifier
                .clickable { onClick(drawerItem.drawerId) }
        ) {

            if (drawerItem.drawerId != DrawerItemId.Divider) {
                when (drawerItem.drawerId) {
                    DrawerItemId.FollowUs -> SocialLinks(viewModel, context = context)
                    // The logout button calls viewModel.logout() itself rather than going through
                    // onClick; the result arrives through userDetails and is handled in
                    // handleLoginState.
                    DrawerItemId.Logout -> LogoutButton { viewModel.logout() }
                    else -> {

                        Row(
                            verticalAlignment = Alignment.Top,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp, bottom = 16.dp)
                        ) {
                            // The !! means every item that reaches this branch must carry an icon.
                            // In the list built by DrawerContent, only Divider, FollowUs and
                            // Logout have a null icon, and none of them reach here.
                            Icon(
                                painter = painterResource(id = drawerItem.icon!!),
                                contentDescription = drawerItem.title,
                                modifier = Modifier.padding(start = 16.dp),
                                tint = AppColors.Content
                            )
                            Text(
                                drawerItem.title,
                                modifier = Modifier
                                    .padding(start = 12.dp),
                                color = AppColors.Content,
                                fontSize = 14.sp
                            )
                        }

                    }
                }
            } else {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                    color = AppColors.Divider,
                    thickness = 1.dp
                )
            }

        }

    }
}

/**
 * Shows a label followed by three tappable social icons. Each tap logs an analytics event named
 * after an AnalyticsEvent entry, then asks the system to open a fixed web address with
 * ACTION_VIEW.
 */
@Composable
fun SocialLinks(viewModel: DrawerViewModel, context: Context) {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string._follow_us_on),
            modifier = Modifier.padding(end = 16.dp),
            color = AppColors.Content)
        Image(
            painter = painterResource(id = R.drawable.ic_instagram),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 16.dp)
                .clickable {
                    // The event is logged before the Intent is started, so it is recorded even
                    // when no app can open the link.
                    viewModel.trackEvent(AnalyticsEvent.InstagramClicked.name)
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse("https://www.instagram.com/example_account/")
                    // When no installed app handles ACTION_VIEW for the address, startActivity
                    // throws ActivityNotFoundException. Catching it keeps the tap from crashing
                    // the drawer; the trace is only printed.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                })
        Image(
            painter = painterResource(id = R.drawable.ic_youtube),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 16.dp)
                .clickable {
                    viewModel.trackEvent(AnalyticsEvent.YouTubeClicked.name)
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/videos")
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                })
        Image(
            painter = painterResource(id = R.drawable.ic_linkedin),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 16.dp)
                .clickable {
                    viewModel.trackEvent(AnalyticsEvent.LinkedInClicked.name)
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse("https://in.linkedin.com/company/example-company")
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                })

    }
}

/**
 * Reacts to viewModel.userDetails during composition. Empty shows the full-screen loader, Success
 * hides it and moves to another screen, Error hides it and shows a dialog, and any other state
 * changes nothing.
 */
@Composable
fun handleLoginState(viewModel: DrawerViewModel, fullScreenLoader: LoaderView) {

    val context = LocalContext.current

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes made in the background are picked up when the screen returns.
    val userState = viewModel.userDetails.asStateFlow()
        .collectAsStateWithLifecycle()

    //On successful request, success response, on error error response
    when (userState.value) {
        is ViewState.Success -> {
            fullScreenLoader.hide()
            // Keyed on the state value, so the navigation runs once per distinct Success value
            // rather than on every recomposition that still sees the same Success.
            LaunchedEffect(userState.value) {
                val intent = Intent()
                intent.action = "better.onboarding.login"
                // setPackage limits resolution of the custom action to components inside this app.
                intent.setPackage(context.packageName)
                // NEW_TASK together with CLEAR_TASK starts the target as the root of a fresh task
                // and removes the existing task's activities, so Back cannot return to the drawer.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
            }
        }
        is ViewState.Error -> {
            fullScreenLoader.hide()
            // Only the error field is read, so the Unit type argument in the cast does not affect
            // the result.
            val error: BetterError = (userState.value as ViewState.Error<Unit>).error
            InfoDialog(
                title = error.errorTitle,
                description = error.message,
                onButtonClick = {}
            )
        }
        is ViewState.Empty -> {
            fullScreenLoader.show()
        }
        else -> {}
    }
}

/**
 * Same state pattern as handleLoginState, for viewModel.referralBonus. On Success it opens the
 * payment flow with the referral details, but only when the response has a non-null
 * expectedReferralBonus.
 */
@Composable
fun handleReferralState(
    viewModel: DrawerViewModel,
    fullScreenLoader: LoaderView,
    paymentFinder: PaymentFinder,
) {

    val context = LocalContext.current

    val userState = viewModel.referralBonus.asStateFlow()
        .collectAsStateWithLifecycle()

    //On successful request, success response, on error error response
    when (userState.value) {
        is ViewState.Success -> {

            fullScreenLoader.hide()

            val response = (userState.value as ViewState.Success<ReferralBonusResponse>).data
            val referralBonus = response.expectedReferralBonus
            // With a null bonus, Success only hides the loader; no navigation happens and no
            // dialog is shown.
            if (referralBonus != null) {
                // The effect is keyed on the state value, so a recomposition that sees the same
                // Success does not start the payment screen a second time.
                LaunchedEffect(userState.value) {
                    val intent =
                        paymentFinder.buildLaunchIntent(context = context)
                    // The three extras pass the user's referral code, the referral URL and the
                    // bonus amount to the launched screen under these exact keys.
                    intent.putExtra("refer_code", viewModel.user.referralCode)
                    intent.putExtra("refer_apk", viewModel.user.referEarnUrl)
                    intent.putExtra("refer_amount", referralBonus)
                    context.startActivity(intent)
                    // The current screen is finished only after startActivity has been called, so
                    // the new screen is already requested when this one closes.
                    context.closeActivity()
                }
            }

        }
        is ViewState.Error -> {
            fullScreenLoader.hide()
            val error: BetterError = (userState.value as ViewState.Error<ReferralBonusResponse>).error
            InfoDialog(
                title = error.errorTitle,
                description = error.message,
                onButtonClick = {}
            )
        }
        is ViewState.Empty -> {
            fullScreenLoader.show()
        }
        else -> {}
    }
}

/**
 * Lays out the whole drawer. Both state handlers run first in each composition and share
 * fullScreenLoader. Because the referral handler runs second, its show or hide call comes last in
 * a pass where both states call the loader.
 */
@Composable
fun DrawerContent(
    viewModel: DrawerViewModel,
    fullScreenLoader: LoaderView,
    paymentFinder: PaymentFinder,
    profileFinder: IntentProvider
) {

    val context = LocalContext.current

    val drawerScroll = remember { mutableStateOf(0f) }

    // logout state handling
    handleLoginState(
        viewModel = viewModel,
        fullScreenLoader = fullScreenLoader
    )

    // referral state handling
    handleReferralState(
        viewModel = viewModel,
        fullScreenLoader = fullScreenLoader,
        paymentFinder = paymentFinder
    )

    val configuration = LocalConfiguration.current

    // The result of this call is not stored or used anywhere below.
    configuration.screenWidthDp.toHalfDpToPx()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {

        // A Box stacks the header layers. The background image, the close and edit icons and the
        // centred name, email and phone column all overlap in one area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopCenter
        ) {

            // header background is shorter when no name is set
            Image(
                painter = painterResource(id = R.drawable.drawer_layout_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (viewModel.getUserDetails().first.isEmpty()) 156.dp else 180.dp),
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.Crop
            )

            Image(
                painter = painterResource(id = R.drawable.ic_close_icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp)
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Finishes only when the composition's context is itself an Activity; in
                        // any other case the tap does nothing.
                        if (context is Activity) {
                            context.finish()
                        }
                    },
                alignment = Alignment.TopCenter
            )

            Image(
                painter = painterResource(id = R.drawable.ic_profile_edit),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 24.dp, end = 16.dp)
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Logs the analytics event, starts the profile screen, then finishes this
                        // one. It uses viewModel.profileFinder, not the profileFinder parameter,
                        // which only goes to onDrawerItemClick.
                        viewModel.analytics.logEvent("edit_profile_button_clicked")
                        context.startActivity(viewModel.profileFinder.buildResultIntent(context))
                        context.closeActivity()
                    }
                    .align(Alignment.CenterStart)
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Icon(
                    painter = painterResource(id = R.drawable.ic_profile_24),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .size(58.dp, 58.dp),
                    tint = Color.White
                )

                // The first element of getUserDetails() is shown as the name. When it is empty, a
                // tappable update-profile prompt opens the same profile screen as the edit icon.
                if (viewModel.getUserDetails().first.isNotEmpty()) {
                    Text(
                        text = viewModel.getUserDetails().first,
                        color = Color.White,
                        modifier = Modifier.padding(start = 0.dp, top = 8.dp),
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string._update_profile),
                        modifier = Modifier
                            .clickable {
                                context.startActivity(viewModel.profileFinder.buildResultIntent(context))
                                context.closeActivity()
                            }
                            .padding(8.dp),
                        color = Color.White
                    )
                }

                if (viewModel.getUserDetails().second.isNotEmpty()) {
                    // The "id" key must match the appendInlineContent("id") call below. The 18.sp
                    // square placeholder reserves room in the text line, vertically centred, where
                    // the email icon is drawn.
                    val emailInlineContent = mapOf(
                        "id" to InlineTextContent(
                            Placeholder(
                                width = 18.sp,
                                height = 18.sp,
                                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                            )
                        ) {
                            Icon(
                                imageVector = Icons.Default.Email,
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                    )
                    Text(
                        text = buildAnnotatedString {
                            appendInlineContent("id")
                            append("  ")
                            append(viewModel.getUserDetails().second)
                        },
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        inlineContent = emailInlineContent
                    )
                }

                // Unlike the email row, the phone row has no emptiness check. With an empty third
                // element, it shows only the icon and the fixed prefix.
                val phoneInlineContent = mapOf(
                    "id" to InlineTextContent(
                        Placeholder(
                            width = 18.sp,
                            height = 18.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                        )
                    ) {
                        Icon(
                            imageVector = Icons.Default.Phone,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                )
                Text(
                    text = buildAnnotatedString {
                        appendInlineContent("id")
                        append(" ")
                        // The fixed prefix and a space come before getUserDetails().third. For
                        // example, third "12345" makes the text read as the icon, a space, the
                        // prefix, a space and 12345.
                        append("+91 ${viewModel.getUserDetails().third}")
                    },
                    modifier = Modifier.padding(top = 2.dp, bottom = 16.dp),
                    color = Color.White,
                    inlineContent = phoneInlineContent
                )
            }
        }

        LazyColumn(
            modifier = Modifier,
            contentPadding = PaddingValues(top = 8.dp)
        ) {
            // The list order is the drawer order. Divider, FollowUs and Logout entries have an
            // empty title and a null icon because DrawerItem draws them without using either. The
            // list is rebuilt, and its strings reloaded, each time this LazyColumn content block
            // runs.
            val drawerItems = listOf(
                DrawerItem(
                    DrawerItemId.BalanceHistory,
                    context.getString(R.string._balance_history),
                    R.drawable.ic_balance_history
                ),
                DrawerItem(
                    DrawerItemId.HowToTrade,
                    context.getString(R.string._how_to_trade),
                    R.drawable.ic_more_play_circle
                ),
                DrawerItem(
                    DrawerItemId.FAQ,
                    context.getString(R.string.faq),
                    R.drawable.ic_faq_circle
                ),
                DrawerItem(
                    DrawerItemId.Terms,
                    context.getString(R.string.more_terms_and_conditions),
                    R.drawable.ic_more_terms_conditions
                ),
                DrawerItem(
                    DrawerItemId.Privacy,
                    context.getString(R.string.more_privacy_policy),
                    R.drawable.ic_more_privacy_policy
                ),
                DrawerItem(
                    DrawerItemId.ContactUs,
                    context.getString(R.string._contact_us),
                    R.drawable.ic_more_contact_email
                ),
                DrawerItem(DrawerItemId.Divider, "", null),
                DrawerItem(
                    DrawerItemId.JoinTelegram,
                    context.getString(R.string._join_our_telegram),
                    R.drawable.ic_more_join_telegram
                ),
                DrawerItem(
                    DrawerItemId.ReferAnEarn,
                    context.getString(R.string.more_refer_and_earn),
                    R.drawable.ic_more_refer_and_earn
                ),
                DrawerItem(DrawerItemId.Divider, "", null),
                DrawerItem(DrawerItemId.FollowUs, "", null),
                DrawerItem(DrawerItemId.Logout, "", null)
            )
            // No item keys are given, so rows are identified by position; the two Divider entries
            // would otherwise share the same id.
            items(drawerItems) { item ->
                DrawerItem(
                    drawerItem = item,
                    onClick = { id -> viewModel.onDrawerItemClick(id, context, profileFinder) },
                    context = context,
                    viewModel = viewModel
                )
            }
        }
    }
}

/**
 * A full-width button with its bottom-most padding at the end of the list. Each press calls
 * onLogoutClick once.
 */
@Composable
fun LogoutButton(onLogoutClick: () -> Unit) {

    Button(
        onClick = onLogoutClick, modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 32.dp)
            .height(48.dp)
            .fillMaxSize(),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp
        ),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.LogoutBackground)
    ) {
        // The label uses the app's Text widget, imported under that name, not the material Text.
        Text(text = stringResource(id = R.string.logout))
    }
}

/**
 * Finishes the receiver only when it is an Activity instance. A Context that merely wraps an
 * Activity is not unwrapped, so for it and for any other Context this is a no-op.
 */
fun Context.closeActivity() {
    when (this) {
        is Activity -> finish()
    }
}
