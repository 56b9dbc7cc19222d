/*
 * Supplies a new default support AI API instance on each invocation.
 */
package app.support.conversation

import app.prirara.support.SupportAiApi
import app.prirara.support.SupportAiApiDefault

internal object AiApiFactory : () -> SupportAiApi {
  override fun invoke(): SupportAiApi {
    return SupportAiApiDefault()
  }
}
