/*
 * Stand-in for the TV video app's voice SDK (com.gala.tv.voice), which no registry serves: makes
 * the voice events that VoiceClient hands to the app.
 */
package com.gala.tv.voice;

public final class VoiceEventFactory {

    private VoiceEventFactory() {
    }

    /** A spoken phrase such as a category name, "播放" or "暂停". */
    public static VoiceEvent createKeywordsEvent(String keywords) {
        VoiceEvent event = new VoiceEvent("keywords");
        event.bundle.putString("keywords", keywords);
        return event;
    }

    public static SearchVoiceEvent createSearchEvent(String keywords) {
        return new SearchVoiceEvent(keywords);
    }

    public static VoiceEvent createSeekToEvent(long ms) {
        VoiceEvent event = new VoiceEvent("seekTo");
        event.bundle.putLong("ms", ms);
        return event;
    }

    public static VoiceEvent createSeekOffsetEvent(long ms) {
        VoiceEvent event = new VoiceEvent("seekOffset");
        event.bundle.putLong("ms", ms);
        return event;
    }

    public static VoiceEvent createNextEpisodeEvent() {
        return new VoiceEvent("nextEpisode");
    }

    public static VoiceEvent createPreviousEpisodeEvent() {
        return new VoiceEvent("previousEpisode");
    }

    public static VoiceEvent createSelectEpisodeIndexEvent(int index) {
        VoiceEvent event = new VoiceEvent("selectEpisode");
        event.bundle.putInt("episode", index);
        return event;
    }

    public static PlayVoiceEvent createPlayEvent(String title) {
        return new PlayVoiceEvent(title);
    }

    public static final class SearchVoiceEvent extends VoiceEvent {

        SearchVoiceEvent(String keywords) {
            super("search");
            bundle.putString("keywords", keywords);
        }
    }

    public static final class PlayVoiceEvent extends VoiceEvent {

        PlayVoiceEvent(String title) {
            super("play");
            bundle.putString("title", title);
        }

        public PlayVoiceEvent setChannelName(String channelName) {
            bundle.putString("channel", channelName);
            return this;
        }

        public PlayVoiceEvent setEpisodeIndex(int episodeIndex) {
            bundle.putInt("episode", episodeIndex);
            return this;
        }
    }
}
