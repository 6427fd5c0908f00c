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

    /** Contacts carry no nickname of their own, so it is the username. */
    public String getNickname() {
        return username;
    }
}
