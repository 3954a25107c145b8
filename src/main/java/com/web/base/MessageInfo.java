package com.web.base;

import java.io.Serializable;

/** A pushed message, as its JSON gives it; Serializable so it rides in an Intent. */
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
