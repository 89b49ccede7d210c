/*
 * Holder for a message link and its image bytes.
 */
package com.solvenix.dogefut22.updatechecker;

public class AdditionalMessage {
    public String messageLink;
    public byte[] messageImg;
}
