package com.bravora.commonutils.odm;

/**
 * The help topics of the brand's "using help" page.
 */
public class JAHelp {

    /**
     * One help topic.
     */
    public static class HelpsBean {

        /** The name of the string resource with the topic's title ("-" for none). */
        private String name;
        /** 1 for a topic that always opens; others open only when they have a title. */
        private int helpType;

        public String getName() {
            return name;
        }

        public int getHelpType() {
            return helpType;
        }
    }
}
