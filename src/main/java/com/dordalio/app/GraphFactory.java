/*
 * Builds one service for SmaxGraph on each call to invoke, with the variant number fixed at
 * construction choosing which. SmaxGraph wraps each instance in a Kotlin Lazy, so a delegate's
 * invoke runs on first access and its result is kept. Most cases call a public static builder on
 * SmaxGraph; config, showcase and transcriber are built here from graph.getPrefs(), which builds
 * Prefs first if needed.
 */
package com.dordalio.app;

import com.dordalio.app.data.chat.ShowcaseRepository;
import com.dordalio.app.data.config.ConfigRepository;
import com.dordalio.app.data.voice.Transcriber;

public final class GraphFactory implements kotlin.jvm.functions.Function0<Object> {

    /**
     * Selects the case in invoke; the numbers must stay in step with those passed in SmaxGraph's
     * constructor.
     */
    public final int variant;

    public final SmaxGraph graph;

    public GraphFactory(SmaxGraph graph, int variant) {
        this.variant = variant;
        this.graph = graph;
    }

    @Override
    public final Object invoke() {
        SmaxGraph smaxGraph = this.graph;
        switch (this.variant) {
            case 0:
                return SmaxGraph.newPrefs(smaxGraph);
            case 1:
                return SmaxGraph.newSpeaker(smaxGraph);
            case 2:
                return SmaxGraph.newSecureStore(smaxGraph);
            case 3:
                return SmaxGraph.newNetworkMonitor(smaxGraph);
            case 4:
                return SmaxGraph.authOf(smaxGraph);
            case 5:
                return new ConfigRepository(smaxGraph.getPrefs());
            case 6:
                return SmaxGraph.chatRepository(smaxGraph);
            case 7:
                return SmaxGraph.newConversationStore(smaxGraph);
            case 8:
                return SmaxGraph.imageRepository(smaxGraph);
            case 9:
                return SmaxGraph.mediaRepository(smaxGraph);
            case 10:
                return SmaxGraph.auraRepository(smaxGraph);
            case 11:
                return new ShowcaseRepository(smaxGraph.getPrefs());
            case 12:
                return SmaxGraph.accountRepository(smaxGraph);
            case 13:
                return SmaxGraph.newProjectStore(smaxGraph);
            case 14:
                return SmaxGraph.sharedChats(smaxGraph);
            case 15:
                return SmaxGraph.creativeFeed(smaxGraph);
            case 16:
                return SmaxGraph.newAppUpdater(smaxGraph);
            case 17:
                return SmaxGraph.newAudioRecorder(smaxGraph);
            // Handles variant 18 and also any number outside 0 to 17, so any other number also
            // yields a Transcriber.
            default:
                return new Transcriber(smaxGraph.getPrefs());
        }
    }
}
