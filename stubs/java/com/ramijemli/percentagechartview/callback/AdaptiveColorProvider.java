// Stand-in for com.ramijemli.percentagechartview.callback.AdaptiveColorProvider (library
// com.ramijemli.percentagechartview, not served on Maven Central): only the member the app
// overrides. A colour of -1 means "no adaptive colour", so the chart keeps its own colour.
package com.ramijemli.percentagechartview.callback;

public interface AdaptiveColorProvider {

    default int provideProgressColor(float progress) {
        return -1;
    }
}
