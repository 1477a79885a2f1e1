/*
 * Native side of com.vallezo.kreader.plugins.djvu.DjvuJniWrapper, over DjVuLibre's ddjvuapi.
 * A document handle is the ddjvu_document_t pointer; all documents share one context.
 */
#include <jni.h>
#include <stdint.h>
#include <libdjvu/ddjvuapi.h>

#define WRAPPER(name) Java_com_vallezo_kreader_plugins_djvu_DjvuJniWrapper_##name

static ddjvu_context_t *context = NULL;

/* Waits for the next message, then drops every queued one; the callers poll the job state. */
static void handle_messages(void) {
    ddjvu_message_wait(context);
    while (ddjvu_message_peek(context)) {
        ddjvu_message_pop(context);
    }
}

JNIEXPORT jlong JNICALL WRAPPER(nativeOpen)(JNIEnv *env, jclass clazz, jstring fileName) {
    if (context == NULL) {
        context = ddjvu_context_create("kreader");
        if (context == NULL) {
            return 0;
        }
    }
    const char *path = (*env)->GetStringUTFChars(env, fileName, NULL);
    ddjvu_document_t *document = ddjvu_document_create_by_filename_utf8(context, path, 1);
    (*env)->ReleaseStringUTFChars(env, fileName, path);
    if (document == NULL) {
        return 0;
    }
    while (!ddjvu_document_decoding_done(document)) {
        handle_messages();
    }
    if (ddjvu_document_decoding_error(document)) {
        ddjvu_document_release(document);
        return 0;
    }
    return (jlong) (intptr_t) document;
}

JNIEXPORT void JNICALL WRAPPER(nativeClose)(JNIEnv *env, jclass clazz, jlong document) {
    ddjvu_document_release((ddjvu_document_t *) (intptr_t) document);
}

JNIEXPORT jint JNICALL WRAPPER(nativeGetPageCount)(JNIEnv *env, jclass clazz, jlong document) {
    return ddjvu_document_get_pagenum((ddjvu_document_t *) (intptr_t) document);
}

JNIEXPORT jboolean JNICALL WRAPPER(nativeGetPageSize)(JNIEnv *env, jclass clazz, jlong document, jint page, jfloatArray outSize) {
    ddjvu_document_t *doc = (ddjvu_document_t *) (intptr_t) document;
    if (page < 0 || page >= ddjvu_document_get_pagenum(doc)) {
        return JNI_FALSE;
    }
    ddjvu_pageinfo_t info;
    ddjvu_status_t status;
    while ((status = ddjvu_document_get_pageinfo(doc, page, &info)) < DDJVU_JOB_OK) {
        handle_messages();
    }
    if (status >= DDJVU_JOB_FAILED) {
        return JNI_FALSE;
    }
    jfloat size[2] = { (jfloat) info.width, (jfloat) info.height };
    (*env)->SetFloatArrayRegion(env, outSize, 0, 2, size);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL WRAPPER(nativeRender)(JNIEnv *env, jclass clazz, jlong document, jint pageNumber,
        jint pageWidth, jint pageHeight, jint x, jint y, jint w, jint h, jintArray pixels) {
    ddjvu_page_t *page = ddjvu_page_create_by_pageno((ddjvu_document_t *) (intptr_t) document, pageNumber);
    if (page == NULL) {
        return JNI_FALSE;
    }
    while (!ddjvu_page_decoding_done(page)) {
        handle_messages();
    }
    jboolean result = JNI_FALSE;
    if (!ddjvu_page_decoding_error(page)) {
        /* 32-bit pixels with red, green and blue masks of an ARGB int; the xor sets alpha opaque */
        unsigned int masks[4] = { 0xff0000, 0xff00, 0xff, 0xff000000 };
        ddjvu_format_t *format = ddjvu_format_create(DDJVU_FORMAT_RGBMASK32, 4, masks);
        ddjvu_format_set_row_order(format, 1);
        ddjvu_format_set_y_direction(format, 1);
        ddjvu_rect_t pageRect = { 0, 0, (unsigned int) pageWidth, (unsigned int) pageHeight };
        ddjvu_rect_t renderRect = { x, y, (unsigned int) w, (unsigned int) h };
        jint *buffer = (*env)->GetIntArrayElements(env, pixels, NULL);
        result = ddjvu_page_render(page, DDJVU_RENDER_COLOR, &pageRect, &renderRect, format,
                (unsigned long) w * 4, (char *) buffer) ? JNI_TRUE : JNI_FALSE;
        (*env)->ReleaseIntArrayElements(env, pixels, buffer, 0);
        ddjvu_format_release(format);
    }
    ddjvu_page_release(page);
    return result;
}
