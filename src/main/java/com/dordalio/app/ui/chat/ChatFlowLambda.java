/*
 * Single-argument adapter whose behaviour is fixed by the selector. 0 and 1 forward a text-field
 * value or string to the delegate and return Unit, 2 calls the delegate and updates a shared
 * static under a lock, 3 calls the delegate with a Long, and any other value wraps input and
 * delegate in a new object.
 */
package com.dordalio.app.ui.chat;

import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatFlowLambda implements Function1 {
   public final int selector;
   public final Function1 delegate;

   public ChatFlowLambda(Function1 delegate, int selector) {
      this.selector = selector;
      this.delegate = delegate;
   }

   @Override
   public final Object invoke(Object input) {
      switch(this.selector) {
         case 0:
         ComposerKt.forwardMessageChange(this.delegate, (TextFieldValue)input);
            return Unit.INSTANCE;
         case 1:
         MarkdownTextKt.invokeCallback(this.delegate, (String)input);
            return Unit.INSTANCE;
         case 2: {
            // The delegate runs before the lock is taken, so only the read-and-replace of m2.m_2.d
            // is serialized against other holders of that lock.
            m2.f_2 result = (m2.f_2)this.delegate.invoke((m2.k_2)input);
            // record the result's id in the shared set while holding its lock
            synchronized(m2.m_2.c){
               m2.m_2.d = m2.m_2.d.f(result.g());
            }
            return result;
         }
         case 3: {
         Function1 delegate = this.delegate;
         Long value = (Long)input;
         // Throws NullPointerException on a null input before the delegate is called.
         value.getClass();
         return delegate.invoke(value);
         }
         default: {
         Function1 transform = this.delegate;
         x1.a1_2 source = (x1.a1_2)input;
         return new x1.z0_2(source, transform);
         }
      }
   }
}
