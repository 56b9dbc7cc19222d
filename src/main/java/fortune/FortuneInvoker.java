/*
 * Captures a fortune screen's state, mapper and four callbacks in a one-argument function. invoke
 * receives a DividerLazyScope and passes it last to FortuneScreenKt.selectMenuContent along with
 * the captured values.
 */
package fortune;

import app.ui.layout.DividerLazyScope;

import com.teldevo.feature.fortune.FortuneScreenKt;
import com.teldevo.feature.fortune.FortuneScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FortuneInvoker implements Function1 {
   public final FortuneScreenState screenState;
   public final Function1 mapper;
   public final Function0 onFirstLoad;
   public final Function0 onRefresh;
   public final Function0 onCollect;
   public final Function0 onClose;

   public FortuneInvoker(FortuneScreenState screenState, Function1 mapper, Function0 onFirstLoad, Function0 onRefresh, Function0 onCollect, Function0 onClose) {
      this.screenState = screenState;
      this.mapper = mapper;
      this.onFirstLoad = onFirstLoad;
      this.onRefresh = onRefresh;
      this.onCollect = onCollect;
      this.onClose = onClose;
   }

   @Override
   public final Object invoke(Object scope) {
       // The cast means invoke accepts only a DividerLazyScope. The callbacks are forwarded
       // without being called, in constructor order.
       return FortuneScreenKt.selectMenuContent(this.screenState, this.mapper, this.onFirstLoad, this.onRefresh, this.onCollect, this.onClose, (DividerLazyScope)scope);
   }
}
