/*
 * Stands in for libMobileSDK, the maker's native core that com.ralrerix.usher.CppManager loads
 * (System.loadLibrary("MobileSDK")) and whose six natives it declares. Each native hands its call
 * on, arguments unchanged, to the static method of the same name and signature in
 * stubs.mobilesdk.MobileSdk (stubs/java), which does the work with the JDK's crypto. FindClass
 * runs inside the native method, so it uses CppManager's own class loader (also under
 * Robolectric). An exception thrown there reaches the Java caller as it is.
 */
#include <jni.h>

static jclass find(JNIEnv *env, const char *name, const char *signature, jmethodID *method) {
    jclass sdk = (*env)->FindClass(env, "stubs/mobilesdk/MobileSdk");
    *method = sdk ? (*env)->GetStaticMethodID(env, sdk, name, signature) : NULL;
    return *method ? sdk : NULL;
}

JNIEXPORT jboolean JNICALL Java_com_ralrerix_usher_CppManager_initCppNotificationCenter(
        JNIEnv *env, jobject self, jstring config) {
    jmethodID method;
    jclass sdk = find(env, "initCppNotificationCenter", "(Ljava/lang/String;)Z", &method);
    return sdk ? (*env)->CallStaticBooleanMethod(env, sdk, method, config) : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_ralrerix_usher_CppManager_hasMainObserverInCppSide(
        JNIEnv *env, jobject self, jstring notificationName) {
    jmethodID method;
    jclass sdk = find(env, "hasMainObserverInCppSide", "(Ljava/lang/String;)Z", &method);
    return sdk ? (*env)->CallStaticBooleanMethod(env, sdk, method, notificationName) : JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_com_ralrerix_usher_CppManager_postNotificationToCppCenter(
        JNIEnv *env, jobject self, jobject notification) {
    jmethodID method;
    jclass sdk = find(env, "postNotificationToCppCenter",
            "(Lcom/ralrerix/usher/Notification;)Ljava/lang/String;", &method);
    return sdk ? (jstring) (*env)->CallStaticObjectMethod(env, sdk, method, notification) : NULL;
}

JNIEXPORT void JNICALL Java_com_ralrerix_usher_CppManager_postNotificationToCppCenterAsync(
        JNIEnv *env, jobject self, jobject notification) {
    jmethodID method;
    jclass sdk = find(env, "postNotificationToCppCenterAsync",
            "(Lcom/ralrerix/usher/Notification;)V", &method);
    if (sdk) {
        (*env)->CallStaticVoidMethod(env, sdk, method, notification);
    }
}

JNIEXPORT jobject JNICALL Java_com_ralrerix_usher_CppManager_postNotificationToCppCenterV2(
        JNIEnv *env, jobject self, jobject notification) {
    jmethodID method;
    jclass sdk = find(env, "postNotificationToCppCenterV2",
            "(Lcom/ralrerix/usher/Notification;)Lcom/ralrerix/usher/Value;", &method);
    return sdk ? (*env)->CallStaticObjectMethod(env, sdk, method, notification) : NULL;
}

JNIEXPORT void JNICALL Java_com_ralrerix_usher_CppManager_cancelNotificationToCppCenter(
        JNIEnv *env, jobject self, jobject notification) {
    jmethodID method;
    jclass sdk = find(env, "cancelNotificationToCppCenter",
            "(Lcom/ralrerix/usher/Notification;)V", &method);
    if (sdk) {
        (*env)->CallStaticVoidMethod(env, sdk, method, notification);
    }
}
