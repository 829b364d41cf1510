/*
 * Each declaration maps a Kotlin property onto UserData's accessor methods and adds no state or
 * logic. Reading or writing a property therefore has exactly the effect of the call it wraps.
 */
package app.user

// The property forms of UserData's accessors, as most callers write them (user.dob, user.shieldModel = ...).

var UserData.advertisementModel: String
    get() = getAdvertisementModel()
    set(value) = setAdvertisementModel(value)

var UserData.balance: String
    get() = getBalance()
    set(value) = setBalance(value)

var UserData.currentDate: String
    get() = getCurrentDate()
    set(value) = setCurrentDate(value)

var UserData.customerId: String
    get() = getCustomerId()
    set(value) = setCustomerId(value)

var UserData.dob: String
    get() = getDob()
    set(value) = setDob(value)

var UserData.email: String
    get() = getEmail()
    set(value) = setEmail(value)

var UserData.fingerprintId: String
    get() = getFingerprintId()
    set(value) = setFingerprintId(value)

/**
 * Boolean properties map to an is and set pair, so isLoggedIn reads isLoggedIn() and writes
 * setLoggedIn(value).
 */
var UserData.isLoggedIn: Boolean
    get() = isLoggedIn()
    set(value) = setLoggedIn(value)

var UserData.isNavToNewHome: Boolean
    get() = isNavToNewHome()
    set(value) = setNavToNewHome(value)

var UserData.phone: String
    get() = getPhone()
    set(value) = setPhone(value)

/**
 * radius is the only Float here. The others are strings, apart from the booleans and
 * withdrawCount.
 */
var UserData.radius: Float
    get() = getRadius()
    set(value) = setRadius(value)

var UserData.referEarnUrl: String
    get() = getReferEarnUrl()
    set(value) = setReferEarnUrl(value)

var UserData.referralCode: String
    get() = getReferralCode()
    set(value) = setReferralCode(value)

var UserData.registrationDate: String
    get() = getRegistrationDate()
    set(value) = setRegistrationDate(value)

var UserData.shieldId: String
    get() = getShieldId()
    set(value) = setShieldId(value)

var UserData.shieldModel: String
    get() = getShieldModel()
    set(value) = setShieldModel(value)

var UserData.userCategory: String
    get() = getUserCategory()
    set(value) = setUserCategory(value)

var UserData.userClassification: String
    get() = getUserClassification()
    set(value) = setUserClassification(value)

/**
 * withdrawCount and exclusiveFees wrap only a getter, so assigning to them does not compile.
 */
val UserData.withdrawCount: Int
    get() = getWithdrawCount()

val UserData.exclusiveFees: String
    get() = getExclusiveFees()

/**
 * This follows the same boolean pattern: it reads isResultsShown() and writes
 * setResultsShown(value).
 */
var UserData.isResultsShown: Boolean
    get() = isResultsShown()
    set(value) = setResultsShown(value)
