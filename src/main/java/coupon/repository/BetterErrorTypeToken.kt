package coupon.repository

import com.drabetia.template.BetterError
import app.reflect.TypeToken as a_2

// Captures the BetterError type for parsing error bodies.
class BetterErrorTypeToken : a_2<BetterError>()
