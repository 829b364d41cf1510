/*
 * Calls the coupon API service and wraps each outcome in a Result. A successful response with a
 * body becomes Success. Any other response goes through JsonParser.errorOf with a BetterError type
 * token and becomes a Failure. fetchCoupons also catches IOException and HttpException, turns them
 * into ApiException2 and then into a BetterError Failure. validateCoupon catches nothing, so those
 * exceptions reach its caller.
 */
package coupon.repository

import app.error.ApiException2 as ApiException
import com.drabetia.template.BetterError
import coupon.api.CouponApiService
import coupon.domain.CouponRepository
import coupon.model.Coupon
import coupon.model.CouponList
import coupon.model.CouponValidateRequest
import result.JsonParser
import result.Result
import retrofit2.HttpException
import app.reflect.TypeToken
import java.io.IOException

class CouponRepositoryImpl(
    private val couponApiService: CouponApiService,
) : CouponRepository {

    override suspend fun validateCoupon(request: CouponValidateRequest): Result<Coupon> {
        // Only the coupon code from the request is sent to the service.
        val response = couponApiService.validateCoupon(request.couponCode)
        // A 2xx response whose body is null also falls through to the error branch, the same as a
        // non-2xx response.
        return (if (response.isSuccessful) response.body() else null)?.let { Result.Success(it) }
            ?: run {
                // A missing or unreadable error body gives a Failure with the HTTP status as its code.
                val errorObject: BetterError = JsonParser.errorOf(response, CouponErrorTypeToken().type)
                Result.Failure(errorObject)
            }
    }

    override suspend fun fetchCoupons(): Result<CouponList> {
        return try {
            val response = couponApiService.fetchCoupons()
            (if (response.isSuccessful) response.body() else null)?.let { Result.Success(it) }
                ?: run {
                    val errorObject: BetterError = JsonParser.errorOf(response, BetterErrorTypeToken().type)
                    Result.Failure(errorObject)
                }
        } catch (e: IOException) {
            // The alias ApiException is ApiException2. Its code, user message and detail are
            // copied into a BetterError, so both catch branches give callers the same error shape
            // as a parsed error body.
            val apiException = ApiException(e)
            Result.Failure(
                BetterError(apiException.errorCode, apiException.userMessage, apiException.errorDetail)
            )
        } catch (e: HttpException) {
            val apiException = ApiException(e)
            Result.Failure(
                BetterError(apiException.errorCode, apiException.userMessage, apiException.errorDetail)
            )
        }
    }

    /**
     * Like BetterErrorTypeToken, extends TypeToken<BetterError>; validateCoupon uses this one.
     */
    class CouponErrorTypeToken : TypeToken<BetterError>()
}
