/*
 * Stand-in for the native libraries that aren't in the tree (appsFlyerWrapper, analytics-collection,
 * payments, storage). Each JNI function the app declares answers "no key" (null); the app then takes its own
 * no-key path. tools/prepare.sh builds this file once under each library's name into target/native.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_drabetia_appsflyerwrapper_AppsFlyerWrapperSdk_getApiKey(JNIEnv *env, jobject self) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_drabetia_analytics_collection_clevertap_ClevertapImpl_getCleverTapAccountId(JNIEnv *env, jobject self) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_drabetia_analytics_collection_clevertap_ClevertapImpl_getCleverTapAccountToken(JNIEnv *env, jobject self) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_drabetia_payments_CashFreeAppId_getCashFreeId(JNIEnv *env, jobject self, jboolean isProduction) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_drabetia_payments_CashFreeAppId_getNotifyUrl(JNIEnv *env, jobject self, jboolean isProduction) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_drabetia_DigitalOceanAppId_getDigitalOceanAppId(JNIEnv *env, jobject self) {
    return NULL;
}

JNIEXPORT jstring JNICALL Java_com_drabetia_DigitalOceanAppId_getDigitalOceanAppSecret(JNIEnv *env, jobject self) {
    return NULL;
}
