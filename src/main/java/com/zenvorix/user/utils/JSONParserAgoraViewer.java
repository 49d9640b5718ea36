package com.zenvorix.user.utils;

/**
 * The viewer-count screens' name for the same Agora REST call as JSONParserAgora.
 */
public class JSONParserAgoraViewer extends JSONParserAgora {
}
