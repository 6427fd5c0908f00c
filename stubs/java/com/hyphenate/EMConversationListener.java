// Stands in for the Hyphenate IM SDK's conversation listener: the signed-in user's conversations changed.
package com.hyphenate;

public interface EMConversationListener {
    void onConversationUpdate();
}
