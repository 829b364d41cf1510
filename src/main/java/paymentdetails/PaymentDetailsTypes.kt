/*
 * Gives the payment details code its own names for the response models it reuses, and reads the
 * base URL back from the Retrofit client that getApiClient returns.
 */
package paymentdetails

import androidx.paging.PagingData
import app.account.StringKeyedMap
import app.account.UserProfileResponse
import app.account.WalletsResponse
import app.wallet.IfscDetailsResponseBody
import app.wallet.StringKeyMap
import app.wallet.TopupResponseBody
import com.drabetia.payments.ui.model.MineVoRelationResponse
import app.network.ApiClientProvider

// The result types PaymentDetailsUsecase names, as the models its endpoints return.
typealias TopupResponse = TopupResponseBody
/**
 * TdsSummary and WalletBalanceResponse are the same map type, so a value of one is accepted
 * wherever the other is expected.
 */
typealias TdsSummary = StringKeyedMap
typealias WalletBalanceResponse = StringKeyedMap
/**
 * Results typed as AccountDetails or FlaggedWithdrawalResponse are Unit and carry no data.
 */
typealias AccountDetails = Unit
typealias UserProfile = UserProfileResponse
typealias BeneficiaryResponse = com.drabetia.payments.ui.model.BeneficiaryResponse
typealias WithdrawalResponse = StringKeyMap
typealias FlaggedWithdrawalResponse = Unit
typealias BankDetailsResponse = IfscDetailsResponseBody
typealias PassedTopWithdrawTransactionView = MineVoRelationResponse
typealias PaymentStatusResponse = WalletsResponse
/**
 * This is a Paging stream of bank transaction entries rather than a single response, so it is
 * consumed through the Paging library.
 */
typealias PaymentMethodResponse = PagingData<app.wallet.BankTransactionEntriesItem>

/** The base URL the authenticated Retrofit client was built with. */
fun ApiClientProvider.getBaseUrl(): String = getApiClient().baseUrl().toString()
