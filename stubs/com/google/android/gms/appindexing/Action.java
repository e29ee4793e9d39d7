// Stand-in for Google Play services' App Indexing Action (play-services-appindexing, which no served repository
// has): a user action (type, status) on a Thing.
package com.google.android.gms.appindexing;

/**
 * Only the Builder makes an Action here; the library's static Action.newAction factories are
 * absent.
 */
public final class Action {

    public static final String TYPE_VIEW = "http://schema.org/ViewAction";
    public static final String STATUS_TYPE_COMPLETED = "http://schema.org/CompletedActionStatus";

    private final String mType;
    private final Thing mObject;
    private final String mActionStatus;

    private Action(String type, Thing object, String actionStatus) {
        mType = type;
        mObject = object;
        mActionStatus = actionStatus;
    }

    public String getType() {
        return mType;
    }

    public Thing getObject() {
        return mObject;
    }

    public String getActionStatus() {
        return mActionStatus;
    }

    public static final class Builder {

        private final String mType;
        private Thing mObject;
        private String mActionStatus;

        public Builder(String type) {
            mType = type;
        }

        public Builder setObject(Thing object) {
            mObject = object;
            return this;
        }

        public Builder setActionStatus(String actionStatus) {
            mActionStatus = actionStatus;
            return this;
        }

        public Action build() {
            return new Action(mType, mObject, mActionStatus);
        }
    }
}
