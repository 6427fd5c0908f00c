// Stands in for the Hyphenate UI kit's EaseUser: a contact, known by its IM username.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
