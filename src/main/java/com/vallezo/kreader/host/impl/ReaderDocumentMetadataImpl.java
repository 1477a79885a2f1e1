/*
 * Empty implementation of ReaderDocumentMetadata, adding no members of its own.
 */
package com.vallezo.kreader.host.impl;

import com.vallezo.kreader.api.ReaderDocumentMetadata;

public class ReaderDocumentMetadataImpl implements ReaderDocumentMetadata {
}
