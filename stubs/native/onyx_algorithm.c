/*
 * Stand-in for libonyx_algorithm, the e-ink device's native pen-stroke renderer, which is not
 * rebuilt here. Each JNI entry point of com.gardanex.core.Algorithm accepts its call and does
 * nothing else; initializeEx answers true.
 */
#include <jni.h>

#define ALGORITHM(name) JNIEXPORT void JNICALL Java_com_gardanex_core_Algorithm_##name

ALGORITHM(addClipRegion)(JNIEnv *env, jclass cls, jintArray points) {}
ALGORITHM(clear)(JNIEnv *env, jclass cls, jint color) {}
ALGORITHM(clearBackground)(JNIEnv *env, jclass cls, jintArray gray) {}
ALGORITHM(clearBackgroundByte)(JNIEnv *env, jclass cls, jbyteArray gray) {}
ALGORITHM(drawLine)(JNIEnv *env, jclass cls, jint style, jint width, jfloat ox, jintArray points,
        jintArray gray) {}
ALGORITHM(drawLineEx)(JNIEnv *env, jclass cls, jint coordSize, jint dataLen, jfloat ox,
        jintArray lineData, jfloatArray pressures) {}

JNIEXPORT jboolean JNICALL Java_com_gardanex_core_Algorithm_initializeEx(JNIEnv *env, jclass cls,
        jint width, jint length, jobject bitmap) {
    return JNI_TRUE;
}

ALGORITHM(interpolate)(JNIEnv *env, jclass cls, jintArray srcx, jfloatArray srcy, jintArray dstx,
        jfloatArray dsty, jboolean isCircleCurve) {}
ALGORITHM(reDraw)(JNIEnv *env, jclass cls, jintArray points, jfloatArray pressures, jint pointsize) {}
ALGORITHM(reDrawLine)(JNIEnv *env, jclass cls, jintArray points, jfloatArray pressures,
        jint pointsize, jintArray gray) {}
ALGORITHM(reDrawLineEx)(JNIEnv *env, jclass cls, jfloatArray gray, jint points, jboolean deletion) {}
ALGORITHM(reSet)(JNIEnv *env, jclass cls) {}
ALGORITHM(setBackground)(JNIEnv *env, jclass cls, jintArray gray) {}
ALGORITHM(setClipRegion)(JNIEnv *env, jclass cls, jintArray points) {}
ALGORITHM(setPen)(JNIEnv *env, jclass cls, jint penW, jint penR, jint simR, jint curve, jint r2) {}
ALGORITHM(setPenColor)(JNIEnv *env, jclass cls, jintArray gray) {}
ALGORITHM(setSimulatePressure)(JNIEnv *env, jclass cls, jboolean pressure) {}
