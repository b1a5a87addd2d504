/*
 * Stand-in for the photo filters library's native library, NativeImageProcessor, built for the
 * host. FashionActivityFacePlacer calls System.loadLibrary("NativeImageProcessor") in a static
 * block, which throws under Robolectric unless a libNativeImageProcessor.so for the host is on
 * java.library.path. This file only makes that load succeed: the pixel work of the photofilters
 * stand-in (stubs/java/com/zomato/photofilters) is done in Java.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}
