// Stand-in for the push service's message: a() is its notification part, or null.
package com.google.firebase.messaging;

public class a_2 {
    private final a notification;

    /** A message whose notification part has this body; with null, it has none. */
    public a_2(String body) {
        notification = body == null ? null : new a(body);
    }

    public a a() {
        return notification;
    }

    public static class a {
        private final String body;

        a(String body) {
            this.body = body;
        }

        public String a() {
            return body;
        }
    }
}
