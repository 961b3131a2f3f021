/*
 * Builds the app shell around a SmaxViewModel, which holds the route, conversations, account state
 * and toasts. SmaxRoot keeps local flags for the auth sheet, the voice overlay and sidebar
 * expansion, gets StudioViewModel and VoiceViewModel built from model.graph, and uses effects to
 * refresh data per route and to show toasts. It picks a fixed sidebar or rail on wide screens and
 * a modal drawer on narrow ones. ShellContent draws the ambient background and swaps pages by
 * route. Navigation only writes model.route, and the back button unwinds the voice overlay, then
 * the drawer, then returns to chat.
 */
package com.dordalio.app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordalio.app.ui.auth.AuthSheet
import com.dordalio.app.ui.auth.PasswordRecoverySheet
import com.dordalio.app.ui.chat.ChatScreen
import com.dordalio.app.ui.common.SmaxAmbient
import com.dordalio.app.ui.sections.AgentsScreen
import com.dordalio.app.ui.sections.LibraryScreen
import com.dordalio.app.ui.sections.ProjectsScreen
import com.dordalio.app.ui.sections.SharedChatScreen
import com.dordalio.app.ui.settings.SettingsScreen
import com.dordalio.app.ui.shell.SidebarPanel
import com.dordalio.app.ui.shell.SidebarRail
import com.dordalio.app.ui.studio.StudioScreen
import com.dordalio.app.ui.studio.StudioViewModel
import com.dordalio.app.ui.theme.ModelAmbient
import com.dordalio.app.ui.theme.smaxColors
import com.dordalio.app.ui.voice.VoiceScreen
import com.dordalio.app.ui.voice.VoiceViewModel
import kotlinx.coroutines.launch

@Composable
fun SmaxRoot(model: SmaxViewModel) {
  val scope = rememberCoroutineScope()
  val drawerState = rememberDrawerState(DrawerValue.Closed)
  val snackbarHostState = remember { SnackbarHostState() }
  var showAuth by remember { mutableStateOf(false) }
  var showVoice by remember { mutableStateOf(false) }
  var sidebarExpanded by remember { mutableStateOf(false) }
  // The factory lambda runs only when no StudioViewModel is stored yet for this owner, so the same
  // instance is reused across recompositions.
  val studioViewModel: StudioViewModel = viewModel { StudioViewModel(model.graph) }
  val voiceViewModel: VoiceViewModel = viewModel { VoiceViewModel(model.graph) }
  // Keyed on the route, so this reruns on each page change and reloads data for the page being
  // entered, for example refreshLibrary when the route becomes LIBRARY.
  LaunchedEffect(model.route) {
    if (model.route == SmaxRoute.LIBRARY) model.refreshLibrary()
    if (model.route == SmaxRoute.PROJECTS) model.refreshProjects()
    if (model.route == SmaxRoute.CREATIVE) studioViewModel.refreshFeed()
  }
  // showSnackbar suspends until the snackbar is dismissed. Setting toast back to null afterwards
  // means that posting the same text again changes the key and shows it again.
  LaunchedEffect(model.toast) {
    val message = model.toast ?: return@LaunchedEffect
    snackbarHostState.showSnackbar(message)
    model.toast = null
  }
  // Shares the one snackbar host with the main toasts, so both sources show through the same
  // place.
  LaunchedEffect(studioViewModel.toast) {
    val message = studioViewModel.toast ?: return@LaunchedEffect
    snackbarHostState.showSnackbar(message)
    studioViewModel.toast = null
  }
  val palette = smaxColors()
  // Routing is just this assignment: the route effect and the AnimatedContent in ShellContent both
  // react to the new value.
  val navigate: (SmaxRoute) -> Unit = { model.route = it }

  // Enabled only when there is something to unwind, so on the chat page with nothing open, back
  // falls through to the system. The branches close the voice overlay first, then the drawer, then
  // go to chat.
  BackHandler(enabled = showVoice || drawerState.isOpen || model.route != SmaxRoute.CHAT) {
    if (showVoice) {
      showVoice = false
    } else if (drawerState.isOpen) {
      // close() is a suspend call, so it runs in the composition's coroutine scope.
      scope.launch { drawerState.close() }
    } else {
      navigate(SmaxRoute.CHAT)
    }
  }

  BoxWithConstraints(Modifier.fillMaxSize().background(palette.background)) {
    // A local composable so that the docked layout and the drawer layout pass the same arguments
    // and callbacks to SidebarPanel.
    @Composable
    fun sidebar() {
      SidebarPanel(
        model.route,
        model.conversation.id.takeUnless { model.conversation.isEmpty() },
        model.conversations,
        model.isSignedIn,
        model.accountEmail,
        model.plan,
        model.credits,
        model.dailyLimit,
        palette.isDark,
        {
          model.newChat()
          navigate(SmaxRoute.CHAT)
          scope.launch { drawerState.close() }
        },
        {
          model.openConversation(it)
          navigate(SmaxRoute.CHAT)
          scope.launch { drawerState.close() }
        },
        { model.deleteConversation(it) },
        { model.togglePinned(it) },
        { id, title -> model.renameConversation(id, title) },
        {
          navigate(it)
          scope.launch { drawerState.close() }
        },
        {
          showAuth = true
          scope.launch { drawerState.close() }
        },
        { model.signOut() },
        { model.updateTheme(if (palette.isDark) 1 else 2) },
      )
    }

    // Wide screens keep the sidebar in place; narrow screens use a modal drawer.
    if (maxWidth >= 720.dp) {
      Row(Modifier.fillMaxSize()) {
        // When expanded, the full panel takes a fixed 288dp column. Otherwise the narrow rail
        // stands in for it.
        if (sidebarExpanded) {
          Box(Modifier.width(288.dp).fillMaxHeight()) {
            sidebar()
          }
        } else {
          SidebarRail(
            model.route,
            model.isSignedIn,
            { route ->
              if (route == SmaxRoute.CHAT) {
                // Picking chat from the rail starts a fresh conversation before navigating.
                model.newChat()
              }
              navigate(route)
            },
            {
              model.newChat()
              navigate(SmaxRoute.CHAT)
            },
            { sidebarExpanded = true },
            {
              // The account button opens settings only for signed-in users and shows the auth
              // sheet otherwise.
              if (model.isSignedIn) {
                navigate(SmaxRoute.SETTINGS)
              } else {
                showAuth = true
              }
            },
          )
        }
        // weight(1f) gives the page all the width left after the sidebar or rail.
        Box(Modifier.weight(1f).fillMaxHeight()) {
          ShellContent(
            model,
            studioViewModel,
            navigate,
            { sidebarExpanded = !sidebarExpanded },
            { showVoice = true },
            { showAuth = true },
          )
        }
      }
    } else {
      // With gestures disabled, swiping does not open the drawer. It opens through the menu
      // callback.
      ModalNavigationDrawer(
        drawerContent = {
          ModalDrawerSheet(
            drawerContainerColor = Color.Transparent,
            drawerContentColor = palette.textPrimary,
            windowInsets = WindowInsets(0, 0, 0, 0),
          ) {
            sidebar()
          }
        },
        drawerState = drawerState,
        gesturesEnabled = false,
        scrimColor = Color.Black.copy(alpha = 0.55f),
      ) {
        ShellContent(
          model,
          studioViewModel,
          navigate,
          { scope.launch { drawerState.open() } },
          { showVoice = true },
          { showAuth = true },
        )
      }
    }

    // Declared after the page content, so snackbars draw above it inside the Box.
    SnackbarHost(snackbarHostState, Modifier.fillMaxWidth())

    // Declared last with an opaque background, so the voice overlay covers the pages and the
    // snackbar host.
    if (showVoice) {
      Box(Modifier.fillMaxSize().background(palette.background)) {
        VoiceScreen(
          voiceViewModel,
          { text ->
            showVoice = false
            navigate(SmaxRoute.CHAT)
            model.send(text)
          },
          { showVoice = false },
        )
      }
    }
  }

  // These sheets sit outside BoxWithConstraints and show whenever their flag or model state is
  // set.
  if (showAuth) {
    AuthSheet(model) { showAuth = false }
  }
  // Stays visible while recoveryStep is non-null, so hiding it depends on the model clearing that
  // step.
  if (model.recoveryStep != null) {
    PasswordRecoverySheet(model)
  }
}

@Composable
private fun ShellContent(
  model: SmaxViewModel,
  studioViewModel: StudioViewModel,
  onNavigate: (SmaxRoute) -> Unit,
  onMenu: () -> Unit,
  onVoice: () -> Unit,
  onSignIn: () -> Unit,
) {
  Box(Modifier.fillMaxSize()) {
    SmaxAmbient(
      Modifier.fillMaxSize(),
      model.modelId,
      when {
        model.isGeneratingMedia -> ModelAmbient.Phase.THINKING
        model.isStreaming -> when {
          model.conversation.messages.lastOrNull()?.content.isNullOrBlank() -> ModelAmbient.Phase.THINKING
          model.isStreaming -> ModelAmbient.Phase.STREAMING
          model.conversation.messages.isNotEmpty() -> ModelAmbient.Phase.RESOLVED
          else -> ModelAmbient.Phase.IDLE
        }
        model.isStreaming -> ModelAmbient.Phase.STREAMING
        model.conversation.messages.isNotEmpty() -> ModelAmbient.Phase.RESOLVED
        else -> ModelAmbient.Phase.IDLE
      },
    )
    // The new page fades in over 150ms with the cubic easing while sliding up from one sixtieth of
    // its height, so a 1200px page starts 20px low. The old page fades out over the same 150ms.
    AnimatedContent(
      targetState = model.route,
      modifier = Modifier.fillMaxSize(),
      transitionSpec = {
        (fadeIn(tween(150, easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f))) +
          slideInVertically(tween(150)) { it / 60 }) togetherWith fadeOut(tween(150))
      },
      label = "page",
    ) { route ->
      when (route) {
        SmaxRoute.CHAT -> {
          ChatScreen(model, onMenu, onNavigate, onVoice, onSignIn)
        }
        SmaxRoute.CREATIVE -> {
          StudioScreen(
            studioViewModel,
            { onNavigate(SmaxRoute.CHAT) },
            { onNavigate(SmaxRoute.SETTINGS) },
          )
        }
        SmaxRoute.LIBRARY -> {
          LibraryScreen(
            model.library,
            model.libraryLoading,
            { model.refreshLibrary() },
            { model.deleteCreation(it) },
            { model.saveCreationToGallery(it) },
            { onNavigate(SmaxRoute.CREATIVE) },
            { onNavigate(SmaxRoute.CHAT) },
            { model.openSharedLink(it) },
          )
        }
        // The callback gets agentId first, but startAgentChat takes it last, so the arguments are
        // reordered here.
        SmaxRoute.AGENTS -> {
          AgentsScreen(
            model.isSignedIn,
            onSignIn,
            { onNavigate(SmaxRoute.CHAT) },
          ) { agentId, title, prompt ->
            model.startAgentChat(title, prompt, agentId)
          }
        }
        // The only way back from projects is the callback, which navigates to chat.
        SmaxRoute.PROJECTS -> {
          ProjectsScreen(model) { onNavigate(SmaxRoute.CHAT) }
        }
        SmaxRoute.SETTINGS -> {
          SettingsScreen(model, onSignIn)
        }
        SmaxRoute.SHARED -> {
          SharedChatScreen(model) { onNavigate(SmaxRoute.CHAT) }
        }
      }
    }
  }
}
