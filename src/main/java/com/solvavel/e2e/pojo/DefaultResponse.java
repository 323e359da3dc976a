package com.solvavel.e2e.pojo;

import java.util.List;

/**
 * An error reply whose message is a list of texts.
 */
public class DefaultResponse {

    private List<String> message;

    public DefaultResponse() {
    }

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }
}
