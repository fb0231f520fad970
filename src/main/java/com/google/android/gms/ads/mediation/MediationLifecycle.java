/*
 * Lifecycle callbacks a mediation implementation receives for destroy, pause and resume, plus a
 * builder that packs a capabilities int into a Bundle.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public interface MediationLifecycle{
    public void onDestroy();

    public void onPause();

    public void onResume();

    final class CapabilitiesBuilder{
        private int capabilities;

        public CapabilitiesBuilder(){
            super();
        }

        /**
         * The "capabilities" entry is 0 unless withPauseResume was called before this.
         */
        public final Bundle toBundle(){
            Bundle bundle = new Bundle();
            bundle.putInt("capabilities", this.capabilities);
            return bundle;
        }

        // The argument is ignored; the capabilities are always set to 1.
        public final CapabilitiesBuilder withPauseResume(int flags){
            this.capabilities = 1;
            return this;
        }
    }
}
