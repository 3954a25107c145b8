/*
 * Serializable title and content pair with no setters, filled by JSON deserialization and passed
 * in intent extras.
 */
package com.web.base;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
