/*
 * Declares what an opened document must offer. Page sizes, text and sentences are looked up by a
 * position string; metadata and the table of contents are passed in. It also covers thumbnail
 * rendering into a given bitmap, saving annotations with new shapes, view options and close.
 */
package com.vallezo.kreader.api;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.vallezo.android.sdk.data.model.Annotation;
import com.vallezo.android.sdk.scribble.shape.Shape;

import java.util.List;

/**
 * An open document: page sizes, text, metadata, table of contents, annotations and its view.
 */
public interface ReaderDocument {

    boolean setMetadata(ReaderDocumentMetadata metadata);

    boolean renderThumbnail(Bitmap thumbnail);

    RectF getPageSize(String position);

    boolean isSaveSupported();

    boolean isEncrypted(String encryptKey);

    String getTextContent(String position);

    ReaderSentence getSentence(String position, String splitters);

    boolean setTableOfContent(ReaderDocumentTableOfContent toc);

    boolean saveAnnotations(String annotations, String coordinateType, List<Annotation> existingAnnotations, List<Shape> newShapes);

    ReaderView setViewOptions(ReaderViewOptions options);

    void close();
}
