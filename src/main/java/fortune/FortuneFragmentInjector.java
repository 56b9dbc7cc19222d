/*
 * Sets the mapper on a FortuneFragment by direct field assignment, replacing any mapper already
 * present.
 */
package fortune;

import com.teldevo.feature.fortune.FortuneFragment;
import com.teldevo.feature.fortune.FortuneScreenMapper;

public abstract class FortuneFragmentInjector {
   public static void injectFortune(FortuneFragment fragment, FortuneScreenMapper mapper) {
      fragment.mapper = mapper;
   }
}
