/*
 * A factory for FieldValidator instances, where every get or newInstance call returns a fresh
 * validator. The factory itself is one instance, created lazily through the nested Holder class.
 */
package contactform;

import dagger.internal.Factory;

public final class FormFieldFactory implements Factory<FieldValidator> {
	@Override
	public FieldValidator get() {
		return newInstance();
	}
	
	public static FormFieldFactory getInstance() {
		return Holder.getInstance();
	}
	
	public static FieldValidator newInstance() {
		return new FieldValidator();
	}
	
	private static abstract class Holder {
		
		private static final FormFieldFactory INSTANCE = new FormFieldFactory();
		
		static FormFieldFactory getInstance() {
			return INSTANCE;
		}
		
	}
}
