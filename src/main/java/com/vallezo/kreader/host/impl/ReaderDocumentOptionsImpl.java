/*
 * Empty implementation of ReaderDocumentOptions; BaseOptions.documentOptions makes a new one each
 * call.
 */
package com.vallezo.kreader.host.impl;

import com.vallezo.kreader.api.ReaderDocumentOptions;

public class ReaderDocumentOptionsImpl implements ReaderDocumentOptions {
}
