/*
 * Captures what a Google sign-in needs so a button can start it as a plain Function0. On invoke it
 * hands the scope, the sheet and dialog state holders, the GoogleSignIn helper, the repository,
 * the view model and the completion callback to AuthSheetKt.launchGoogleSignIn, then returns Unit.
 * Unlike AuthSheetActionThunk, it holds no drawer or pending state.
 */
package com.dordalio.app.ui.auth;

import app.ui.tasks.l1_2;

import com.dordalio.app.data.auth.AuthRepository;
import com.dordalio.app.data.auth.GoogleSignIn;
import com.dordalio.app.ui.SmaxViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoogleSignInAction implements Function0 {
   public final h9.u_2 scope;
   public final l1_2 sheetState$delegate;
   public final l1_2 dialogState$delegate;
   public final GoogleSignIn googleSignIn;
   public final AuthRepository repository;
   public final SmaxViewModel model;
   public final Function0 onSignedIn;

   public GoogleSignInAction(h9.u_2 scope, l1_2 sheetState, l1_2 dialogState, GoogleSignIn googleSignIn,
         AuthRepository repository, SmaxViewModel model, Function0 onSignedIn) {
      this.scope = scope;
      sheetState$delegate = sheetState;
      dialogState$delegate = dialogState;
      this.googleSignIn = googleSignIn;
      this.repository = repository;
      this.model = model;
      this.onSignedIn = onSignedIn;
   }

   @Override
   public final Object invoke() {
      SmaxViewModel viewModel = model;
      Function0 callback = onSignedIn;
      AuthSheetKt.launchGoogleSignIn(scope, sheetState$delegate, dialogState$delegate, googleSignIn, repository,
            viewModel, callback);
      return Unit.INSTANCE;
   }
}
