// Stand-in for the Hyphenate chat SDK (io.hyphenate:hyphenate-chat): only the members this app calls.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
