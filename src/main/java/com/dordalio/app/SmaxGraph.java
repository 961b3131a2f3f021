/*
 * Holds the app's shared services, each behind a Kotlin Lazy so it is built on first access and
 * then reused. The constructor keeps the application context, wires most delegates to a numbered
 * GraphFactory, wires the player and the coroutine scope to its own factories, and reads the
 * package version. GraphFactory calls back into the public static builders here, and several of
 * those ask this graph's getters for prefs, secure or auth. One getter can therefore build a
 * chain: getChat() first builds Prefs, then SecureStore, then AuthRepository, then ChatRepository.
 */
package com.dordalio.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.dordalio.app.core.NetworkMonitor;
import com.dordalio.app.core.Prefs;
import com.dordalio.app.core.SecureStore;
import com.dordalio.app.data.account.AccountRepository;
import com.dordalio.app.data.aura.AuraPlayer;
import com.dordalio.app.data.aura.AuraRepository;
import com.dordalio.app.data.auth.AuthRepository;
import com.dordalio.app.data.chat.ChatRepository;
import com.dordalio.app.data.chat.ConversationStore;
import com.dordalio.app.data.chat.SharedChats;
import com.dordalio.app.data.chat.ShowcaseRepository;
import com.dordalio.app.data.config.ConfigRepository;
import com.dordalio.app.data.image.ImageRepository;
import com.dordalio.app.data.media.CreativeFeed;
import com.dordalio.app.data.media.MediaRepository;
import com.dordalio.app.data.projects.ProjectStore;
import com.dordalio.app.data.update.AppUpdater;
import com.dordalio.app.data.voice.AudioRecorder;
import com.dordalio.app.data.voice.Speaker;
import com.dordalio.app.data.voice.Transcriber;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class SmaxGraph {
    public static final int $stable = 8;

    /**
     * Application context taken from the passed context; every context-based service gets this
     * one, not the caller's.
     */
    private final Context appContext;

    /**
     * Each Lazy delegate below is set once in the constructor. Its getValue() runs the factory on
     * the first call and returns the cached object afterwards; the default LazyKt.lazy mode
     * synchronizes, so concurrent first calls still build one instance.
     */
    private final Lazy account$delegate;

    private final Lazy appScope$delegate;

    private final Lazy aura$delegate;

    private final Lazy auraPlayer$delegate;

    private final Lazy auth$delegate;

    private final Lazy chat$delegate;

    private final Lazy config$delegate;

    private final Lazy conversations$delegate;

    private final Lazy feed$delegate;

    private final Lazy images$delegate;

    private final Lazy media$delegate;

    private final Lazy network$delegate;

    private final Lazy prefs$delegate;

    private final Lazy projects$delegate;

    private final Lazy recorder$delegate;

    private final Lazy secure$delegate;

    private final Lazy shared$delegate;

    private final Lazy showcase$delegate;

    private final Lazy speaker$delegate;

    private final Lazy transcriber$delegate;

    private final Lazy updater$delegate;

    /**
     * Version values are read once at construction and never change.
     */
    private final int versionCode;

    private final String versionName;

    /**
     * Assigns every delegate without running any factory; only the package-info lookup does real
     * work here.
     */
    public SmaxGraph(Context context) {
        try {
            Context applicationContext = context.getApplicationContext();
            this.appContext = applicationContext;
            // ── Data layer ───────────────────────────────────────────────────────────
            prefs$delegate = LazyKt.lazy(new GraphFactory(this, 0));
            secure$delegate = LazyKt.lazy(new GraphFactory(this, 2));
            network$delegate = LazyKt.lazy(new GraphFactory(this, 3));
            auth$delegate = LazyKt.lazy(new GraphFactory(this, 4));
            config$delegate = LazyKt.lazy(new GraphFactory(this, 5));
            chat$delegate = LazyKt.lazy(new GraphFactory(this, 6));
            conversations$delegate = LazyKt.lazy(new GraphFactory(this, 7));
            images$delegate = LazyKt.lazy(new GraphFactory(this, 8));
            media$delegate = LazyKt.lazy(new GraphFactory(this, 9));
            aura$delegate = LazyKt.lazy(new GraphFactory(this, 10));
            // AuraPlayer and the scope below come from SmaxGraph's own factories, outside
            // GraphFactory's numbering.
            auraPlayer$delegate = LazyKt.lazy(SmaxGraph::auraPlayer_delegate$lambda$0);
            showcase$delegate = LazyKt.lazy(new GraphFactory(this, 11));
            account$delegate = LazyKt.lazy(new GraphFactory(this, 12));
            projects$delegate = LazyKt.lazy(new GraphFactory(this, 13));
            shared$delegate = LazyKt.lazy(new GraphFactory(this, 14));
            feed$delegate = LazyKt.lazy(new GraphFactory(this, 15));
            updater$delegate = LazyKt.lazy(new GraphFactory(this, 16));
            // ── Voice ────────────────────────────────────────────────────────────────
            recorder$delegate = LazyKt.lazy(new GraphFactory(this, 17));
            // 18 has no case of its own in GraphFactory and reaches its default branch, which
            // builds the Transcriber.
            transcriber$delegate = LazyKt.lazy(new GraphFactory(this, 18));
            // Speaker takes variant 1 although it comes after the voice entries; the order of
            // these assignments does not matter because no factory runs until a getter is called.
            speaker$delegate = LazyKt.lazy(new GraphFactory(this, 1));
            appScope$delegate = LazyKt.lazy(SmaxGraph::appScope_delegate$lambda$0);
            // Looks up the app's own package; if the lookup throws, the catch below rethrows it
            // and construction fails.
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            // API 28 and up give a long version code, and the int cast keeps only its low 32 bits,
            // so a code of 18 stays 18. Older releases read the int field instead.
            this.versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
            String name = packageInfo.versionName;
            // A missing version name becomes "0.0.0", so getVersionName never returns null.
            this.versionName = name == null ? "0.0.0" : name;
        } catch (Throwable thrown) {
            // Rethrows unchanged, including the checked NameNotFoundException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * These public static builders are what GraphFactory calls. Those named new... construct
     * directly from the context, and the rest forward to the matching private factory. Each call
     * makes a fresh object, so calling one outside the delegates bypasses the shared instance.
     */
    public static AuthRepository authOf(SmaxGraph smaxGraph) {
        return auth_delegate$lambda$0(smaxGraph);
    }

    public static AudioRecorder newAudioRecorder(SmaxGraph smaxGraph) {
        return new AudioRecorder(smaxGraph.appContext);
    }

    public static CreativeFeed creativeFeed(SmaxGraph smaxGraph) {
        return feed_delegate$lambda$0(smaxGraph);
    }

    public static Prefs newPrefs(SmaxGraph smaxGraph) {
        return new Prefs(smaxGraph.appContext);
    }

    public static ChatRepository chatRepository(SmaxGraph smaxGraph) {
        return chat_delegate$lambda$0(smaxGraph);
    }

    public static ProjectStore newProjectStore(SmaxGraph smaxGraph) {
        return new ProjectStore(smaxGraph.appContext);
    }

    public static AppUpdater newAppUpdater(SmaxGraph smaxGraph) {
        return new AppUpdater(smaxGraph.appContext);
    }

    public static AccountRepository accountRepository(SmaxGraph smaxGraph) {
        return account_delegate$lambda$0(smaxGraph);
    }

    public static ImageRepository imageRepository(SmaxGraph smaxGraph) {
        return images_delegate$lambda$0(smaxGraph);
    }

    public static SecureStore newSecureStore(SmaxGraph smaxGraph) {
        return new SecureStore(smaxGraph.appContext);
    }

    public static MediaRepository mediaRepository(SmaxGraph smaxGraph) {
        return media_delegate$lambda$0(smaxGraph);
    }

    public static ConversationStore newConversationStore(SmaxGraph smaxGraph) {
        return new ConversationStore(smaxGraph.appContext);
    }

    public static SharedChats sharedChats(SmaxGraph smaxGraph) {
        return shared_delegate$lambda$0(smaxGraph);
    }

    /**
     * Builds a separate scope on every call, unlike getAppScope, which returns the one cached
     * scope.
     */
    public static CoroutineScope newAppScope() {
        return appScope_delegate$lambda$0();
    }

    public static NetworkMonitor newNetworkMonitor(SmaxGraph smaxGraph) {
        return new NetworkMonitor(smaxGraph.appContext);
    }

    public static Speaker newSpeaker(SmaxGraph smaxGraph) {
        return new Speaker(smaxGraph.appContext);
    }

    public static AuraRepository auraRepository(SmaxGraph smaxGraph) {
        return aura_delegate$lambda$0(smaxGraph);
    }

    /**
     * Depends on getAuth(), which in turn builds Prefs and SecureStore if they do not exist yet.
     */
    private static final AccountRepository account_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new AccountRepository(smaxGraph.getPrefs(), smaxGraph.getAuth());
    }

    private static final CoroutineScope appScope_delegate$lambda$0() {
        // SupervisorJob keeps one failing child coroutine from cancelling the others, and
        // Dispatchers.IO runs the work on the shared I/O thread pool.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    }

    private static final AuraPlayer auraPlayer_delegate$lambda$0() {
        return new AuraPlayer();
    }

    /**
     * Aura, image and media repositories take the context plus this graph's cached Prefs and
     * AuthRepository, not new copies.
     */
    private static final AuraRepository aura_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new AuraRepository(smaxGraph.appContext, smaxGraph.getPrefs(), smaxGraph.getAuth());
    }

    /**
     * AuthRepository is the second level of the dependency chain: it needs Prefs and SecureStore,
     * and the account, aura, chat, image, media and shared factories all need it.
     */
    private static final AuthRepository auth_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new AuthRepository(smaxGraph.getPrefs(), smaxGraph.getSecure());
    }

    private static final ChatRepository chat_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new ChatRepository(smaxGraph.getPrefs(), smaxGraph.getAuth());
    }

    private static final ConfigRepository config_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new ConfigRepository(smaxGraph.getPrefs());
    }

    private static final ConversationStore conversations_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new ConversationStore(smaxGraph.appContext);
    }

    private static final CreativeFeed feed_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new CreativeFeed(smaxGraph.appContext);
    }

    private static final ImageRepository images_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new ImageRepository(smaxGraph.appContext, smaxGraph.getPrefs(), smaxGraph.getAuth());
    }

    private static final MediaRepository media_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new MediaRepository(smaxGraph.appContext, smaxGraph.getPrefs(), smaxGraph.getAuth());
    }

    private static final NetworkMonitor network_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new NetworkMonitor(smaxGraph.appContext);
    }

    private static final Prefs prefs_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new Prefs(smaxGraph.appContext);
    }

    private static final ProjectStore projects_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new ProjectStore(smaxGraph.appContext);
    }

    private static final AudioRecorder recorder_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new AudioRecorder(smaxGraph.appContext);
    }

    private static final SecureStore secure_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new SecureStore(smaxGraph.appContext);
    }

    private static final SharedChats shared_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new SharedChats(smaxGraph.getPrefs(), smaxGraph.getAuth());
    }

    private static final ShowcaseRepository showcase_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new ShowcaseRepository(smaxGraph.getPrefs());
    }

    private static final Speaker speaker_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new Speaker(smaxGraph.appContext);
    }

    private static final Transcriber transcriber_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new Transcriber(smaxGraph.getPrefs());
    }

    private static final AppUpdater updater_delegate$lambda$0(SmaxGraph smaxGraph) {
        return new AppUpdater(smaxGraph.appContext);
    }

    /**
     * Each getter below casts the delegate's cached value; the cast holds only while the factory
     * wired in the constructor builds that type.
     */
    public final AccountRepository getAccount() {
        return (AccountRepository) account$delegate.getValue();
    }

    /**
     * Process-wide scope: every caller gets the same instance once it is built.
     */
    public final CoroutineScope getAppScope() {
        return (CoroutineScope) appScope$delegate.getValue();
    }

    public final AuraRepository getAura() {
        return (AuraRepository) aura$delegate.getValue();
    }

    /**
     * AuraPlayer takes no context and no other service, so building it never touches the rest of
     * the graph.
     */
    public final AuraPlayer getAuraPlayer() {
        return (AuraPlayer) auraPlayer$delegate.getValue();
    }

    public final AuthRepository getAuth() {
        return (AuthRepository) auth$delegate.getValue();
    }

    public final ChatRepository getChat() {
        return (ChatRepository) chat$delegate.getValue();
    }

    public final ConfigRepository getConfig() {
        return (ConfigRepository) config$delegate.getValue();
    }

    /**
     * Returns the application context directly; it is not lazy.
     */
    public final Context getContext() {
        return this.appContext;
    }

    public final ConversationStore getConversations() {
        return (ConversationStore) conversations$delegate.getValue();
    }

    public final CreativeFeed getFeed() {
        return (CreativeFeed) feed$delegate.getValue();
    }

    public final ImageRepository getImages() {
        return (ImageRepository) images$delegate.getValue();
    }

    public final MediaRepository getMedia() {
        return (MediaRepository) media$delegate.getValue();
    }

    public final NetworkMonitor getNetwork() {
        return (NetworkMonitor) network$delegate.getValue();
    }

    /**
     * Prefs is the root dependency: config, showcase, transcriber, auth and every repository built
     * on auth read it through this getter.
     */
    public final Prefs getPrefs() {
        return (Prefs) prefs$delegate.getValue();
    }

    public final ProjectStore getProjects() {
        return (ProjectStore) projects$delegate.getValue();
    }

    public final AudioRecorder getRecorder() {
        return (AudioRecorder) recorder$delegate.getValue();
    }

    public final SecureStore getSecure() {
        return (SecureStore) secure$delegate.getValue();
    }

    public final SharedChats getShared() {
        return (SharedChats) shared$delegate.getValue();
    }

    public final ShowcaseRepository getShowcase() {
        return (ShowcaseRepository) showcase$delegate.getValue();
    }

    public final Speaker getSpeaker() {
        return (Speaker) speaker$delegate.getValue();
    }

    /**
     * Built through GraphFactory's default branch, which calls getPrefs() first.
     */
    public final Transcriber getTranscriber() {
        return (Transcriber) transcriber$delegate.getValue();
    }

    public final AppUpdater getUpdater() {
        return (AppUpdater) updater$delegate.getValue();
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    /**
     * Type erasure turns the cast to T into a cast to Throwable, so any throwable, checked or not,
     * is rethrown unchanged without a throws clause. The RuntimeException return type only lets
     * callers write throw sneakyThrow(...) so the compiler sees that path end; the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
