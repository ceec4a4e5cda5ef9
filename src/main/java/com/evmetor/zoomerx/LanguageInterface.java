/*
 * Callback that Language runs with the new language code after each actual change.
 */
package com.evmetor.zoomerx;

public interface LanguageInterface {
	public void onLanguageChange(int currentLanguage);
	
}
