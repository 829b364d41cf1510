package coupon.repository

import com.drabetia.template.BetterError
import app.reflect.TypeToken

// Captures the BetterError type for parsing error bodies.
class BetterErrorTypeToken : TypeToken<BetterError>()
