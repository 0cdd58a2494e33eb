package com.bravora.commonutils.odm;

/**
 * The ODM (branding) configuration of this build: its theme colour, what the person centre shows
 * and how a device is added. {@link #mJAODMManager} is set when the class loads, so it is there
 * before any screen reads it.
 */
public class JAODMManager {

    public static JAODMManager mJAODMManager = new JAODMManager();

    private final JAODMConfigInfo mJaodmConfigInfo = new JAODMConfigInfo();
    private final JAMe mJaMe = new JAMe();
    private final JAAddDeviceKinds mJaAddDeviceKinds = new JAAddDeviceKinds();

    public JAODMConfigInfo getJaodmConfigInfo() {
        return mJaodmConfigInfo;
    }

    public JAMe getJaMe() {
        return mJaMe;
    }

    public JAAddDeviceKinds getJaAddDeviceKinds() {
        return mJaAddDeviceKinds;
    }

    /**
     * The brand's look.
     */
    public static class JAODMConfigInfo {

        /** Matches the colour src_c1. */
        private String themeColor = "#1E88E5";

        /**
         * @return the theme colour as "#RRGGBB", as Color.parseColor takes it
         */
        public String getThemeColor() {
            return themeColor;
        }
    }

    /**
     * What the person centre ("me") shows.
     */
    public static class JAMe {

        private boolean historyDateEnable = true;
        private boolean hserHeaderImageEnable = true;

        /** Whether the last sign-in date and time are shown. */
        public boolean isHistoryDateEnable() {
            return historyDateEnable;
        }

        /** Whether the user's picture is shown. */
        public boolean isHserHeaderImageEnable() {
            return hserHeaderImageEnable;
        }
    }

    /**
     * How devices are added.
     */
    public static class JAAddDeviceKinds {

        private boolean showConnectDeviceHostPage = false;

        /** Whether adding a device first shows the page for connecting to the device's host. */
        public boolean isShowConnectDeviceHostPage() {
            return showConnectDeviceHostPage;
        }
    }
}
