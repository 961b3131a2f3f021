/*
 * Bundles the auth sheet's captured state so that one Function0, such as a button handler, can
 * start one of five auth flows when invoked. The variant chosen at construction picks the flow.
 * Values 0 to 3 start sign-in, sign-up, code verification and code resend, and any other value
 * starts a password change. Every flow is handed to an AuthSheetKt launcher along with the scope
 * and the shared sheet, dialog, drawer and pending state holders, so all flows read and write the
 * same holders. invoke always returns Unit and leaves the work to the launcher.
 */
package com.dordalio.app.ui.auth;

import app.ui.tasks.l1_2;

import com.dordalio.app.data.auth.AuthRepository;
import com.dordalio.app.ui.SmaxViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthSheetActionThunk implements Function0 {
   /**
    * Selects the branch in invoke and must agree with what model and onSignedIn hold. Values 0 to
    * 3 cast them to SmaxViewModel and Function0, and every other value casts them to l1_2, so a
    * mismatch throws ClassCastException.
    */
   public final int variant;
   public final h9.u_2 scope;
   public final l1_2 sheetState$delegate;
   public final l1_2 dialogState$delegate;
   public final l1_2 drawerState$delegate;
   public final AuthRepository repository;
   // Holds the view model, or a state holder for the password change action.
   public final Object model;
   // Holds the completion callback, or a state holder for the password change action.
   public final Object onSignedIn;
   public final l1_2 pendingState$delegate;

   /**
    * Builds the password-change action. variant is fixed at 4 so that invoke takes the default
    * branch, and the password and confirm holders are kept in model and onSignedIn.
    */
   public AuthSheetActionThunk(h9.u_2 scope, l1_2 sheetState, l1_2 dialogState, l1_2 drawerState,
         AuthRepository repository, l1_2 pendingState, l1_2 passwordState, l1_2 confirmState) {
      variant = 4;
      this.scope = scope;
      sheetState$delegate = sheetState;
      dialogState$delegate = dialogState;
      drawerState$delegate = drawerState;
      this.repository = repository;
      pendingState$delegate = pendingState;
      model = passwordState;
      onSignedIn = confirmState;
   }

   @Override
   public final Object invoke() {
      switch (variant) {
         case 0:
            {
               SmaxViewModel viewModel = (SmaxViewModel) model;
               Function0 callback = (Function0) onSignedIn;
               AuthSheetKt.launchSignIn(scope, sheetState$delegate, dialogState$delegate, drawerState$delegate,
                     pendingState$delegate, repository, viewModel, callback);
               break;
            }
         case 1:
            {
               SmaxViewModel viewModel = (SmaxViewModel) model;
               Function0 callback = (Function0) onSignedIn;
               AuthSheetKt.launchSignUp(scope, sheetState$delegate, dialogState$delegate, drawerState$delegate,
                     pendingState$delegate, repository, viewModel, callback);
               break;
            }
         case 2:
            {
               SmaxViewModel viewModel = (SmaxViewModel) model;
               Function0 callback = (Function0) onSignedIn;
               l1_2 pendingState = pendingState$delegate;
               AuthSheetKt.launchCodeVerification(scope, sheetState$delegate, dialogState$delegate,
                     drawerState$delegate, pendingState, repository, viewModel, callback);
               break;
            }
         case 3:
            {
               SmaxViewModel viewModel = (SmaxViewModel) model;
               Function0 callback = (Function0) onSignedIn;
               l1_2 pendingState = pendingState$delegate;
               AuthSheetKt.launchCodeResend(scope, sheetState$delegate, dialogState$delegate, drawerState$delegate,
                     pendingState, repository, viewModel, callback);
               break;
            }
         // The password change passes repository before pendingState, the reverse of the order the
         // other four launchers use, and gets no view model or callback.
         default:
            {
               l1_2 passwordState = (l1_2) model;
               l1_2 confirmState = (l1_2) onSignedIn;
               AuthSheetKt.launchPasswordChange(scope, sheetState$delegate, dialogState$delegate,
                     drawerState$delegate, repository, pendingState$delegate, passwordState, confirmState);
               break;
            }
      }
      return Unit.INSTANCE;
   }

   /**
    * The two constructors for variants 0 to 3 differ only in parameter order: pendingState comes
    * before the repository here and after onSignedIn in the next one, with variant last in both.
    * Both fill the same fields.
    */
   public AuthSheetActionThunk(h9.u_2 scope, l1_2 sheetState, l1_2 dialogState, l1_2 drawerState,
         l1_2 pendingState, AuthRepository repository, SmaxViewModel model, Function0 onSignedIn, int variant) {
      this.variant = variant;
      this.scope = scope;
      sheetState$delegate = sheetState;
      dialogState$delegate = dialogState;
      drawerState$delegate = drawerState;
      pendingState$delegate = pendingState;
      this.repository = repository;
      this.model = model;
      this.onSignedIn = onSignedIn;
   }

   public AuthSheetActionThunk(h9.u_2 scope, l1_2 sheetState, l1_2 dialogState, l1_2 drawerState,
         AuthRepository repository, SmaxViewModel model, Function0 onSignedIn, l1_2 pendingState, int variant) {
      this.variant = variant;
      this.scope = scope;
      sheetState$delegate = sheetState;
      dialogState$delegate = dialogState;
      drawerState$delegate = drawerState;
      this.repository = repository;
      this.model = model;
      this.onSignedIn = onSignedIn;
      pendingState$delegate = pendingState;
   }
}
