// Stand-in for ExoPlayer 2.9 (not served): keeps its parameters and disabled renderers.
package com.google.android.exoplayer2.trackselection;

import android.util.SparseBooleanArray;

public class DefaultTrackSelector extends MappingTrackSelector {
    private final SparseBooleanArray rendererDisabledFlags = new SparseBooleanArray();
    private Parameters parameters = new ParametersBuilder().build();

    /**
     * The factory is ignored; ExoPlayer's selector uses it to build adaptive selections.
     */
    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public void setParameters(ParametersBuilder parametersBuilder) {
        setParameters(parametersBuilder.build());
    }

    public Parameters getParameters() {
        return parameters;
    }

    /**
     * Only records the flag and nothing reads it, whereas ExoPlayer's selector disables that
     * renderer's tracks.
     */
    public final void setRendererDisabled(int rendererIndex, boolean disabled) {
        rendererDisabledFlags.put(rendererIndex, disabled);
    }

    public final void clearSelectionOverrides() {
    }

    public static final class Parameters {
        public final String preferredTextLanguage;

        private Parameters(String preferredTextLanguage) {
            this.preferredTextLanguage = preferredTextLanguage;
        }

        public ParametersBuilder buildUpon() {
            return new ParametersBuilder().setPreferredTextLanguage(preferredTextLanguage);
        }
    }

    public static final class ParametersBuilder {
        private String preferredTextLanguage;

        public ParametersBuilder setPreferredTextLanguage(String preferredTextLanguage) {
            this.preferredTextLanguage = preferredTextLanguage;
            return this;
        }

        public Parameters build() {
            return new Parameters(preferredTextLanguage);
        }
    }
}
