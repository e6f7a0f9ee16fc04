/*
 * Stand-in for MSA's native library msaoaidsec (a device identifier service). The app only loads
 * it; the identifiers come through the Java stand-in's listener.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
