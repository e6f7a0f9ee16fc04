/*
 * Stand-in for the app's native library AdPlugins. It returns plain calls of the page's own
 * functions: registerAd('<package name> (the bridge closes the call) and cacheAd().
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL
Java_fun_raldatec_kmap_MainActivity_registerAd(JNIEnv *env, jobject thiz, jobject activity) {
    jclass type = (*env)->GetObjectClass(env, activity);
    jmethodID getPackageName = (*env)->GetMethodID(env, type, "getPackageName", "()Ljava/lang/String;");
    jstring name = (*env)->CallObjectMethod(env, activity, getPackageName);
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    char script[512];
    snprintf(script, sizeof script, "javascript:registerAd('%s", chars);
    (*env)->ReleaseStringUTFChars(env, name, chars);
    return (*env)->NewStringUTF(env, script);
}

JNIEXPORT jstring JNICALL
Java_fun_raldatec_kmap_MainActivity_cacheAd(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "javascript:cacheAd()");
}
