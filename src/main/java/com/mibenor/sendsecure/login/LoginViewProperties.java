/*
 * Declares the login screen view model's observable properties as typed keys and hands them to the
 * shared attributes base class, bound to a LoginViewModel. Each key pairs a property name with its
 * setter name and value class. The static list gathers all eight keys so the base class gets them
 * in one call.
 */
package com.mibenor.sendsecure.login;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoginViewProperties
  extends com.dralanor.scratch.binding.AbstractAttributes<LoginViewModel>
{
  /**
   * Every key follows the same pattern: the property name twice, then the setter name, then the
   * value class. Boolean stands for the primitive flag, and interface types stand for the child
   * view models.
   */
  public static final com.dralanor.scratch.store.ServiceKey<Boolean> isLoadingIndicatorVisible = new com.dralanor.scratch.store.ServiceKey<>("isLoadingIndicatorVisible", "isLoadingIndicatorVisible", "setIsLoadingIndicatorVisible", Boolean.class);
  public static final com.dralanor.scratch.store.ServiceKey<ImageViewModelContract> logoImage = new com.dralanor.scratch.store.ServiceKey<>("logoImage", "logoImage", "setLogoImage", ImageViewModelContract.class);
  public static final com.dralanor.scratch.store.ServiceKey<LabelState> loginTitleLabel = new com.dralanor.scratch.store.ServiceKey<>("loginTitleLabel", "loginTitleLabel", "setLoginTitleLabel", LabelState.class);
  public static final com.dralanor.scratch.store.ServiceKey<LabelState> instructionsLabel = new com.dralanor.scratch.store.ServiceKey<>("instructionsLabel", "instructionsLabel", "setInstructionsLabel", LabelState.class);
  public static final com.dralanor.scratch.store.ServiceKey<TextFieldViewModel> username = new com.dralanor.scratch.store.ServiceKey<>("username", "username", "setUsername", TextFieldViewModel.class);
  public static final com.dralanor.scratch.store.ServiceKey<TextFieldViewModel> password = new com.dralanor.scratch.store.ServiceKey<>("password", "password", "setPassword", TextFieldViewModel.class);
  public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> loginButton = new com.dralanor.scratch.store.ServiceKey<>("loginButton", "loginButton", "setLoginButton", BaseViewModel.class);
  public static final com.dralanor.scratch.store.ServiceKey<BaseViewModel> configurationButton = new com.dralanor.scratch.store.ServiceKey<>("configurationButton", "configurationButton", "setConfigurationButton", BaseViewModel.class);
  /**
   * Holds the eight keys in declaration order. The backing array is created inline and never
   * exposed, and the unmodifiable wrapper rejects add, remove and set, so every instance receives
   * the same fixed list.
   */
  public static final List<? extends com.dralanor.scratch.store.ServiceKey> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.store.ServiceKey[] { isLoadingIndicatorVisible, logoImage, loginTitleLabel, instructionsLabel, username, password, loginButton, configurationButton }));
  
  /**
   * Passes the model, both flags and the full key list straight to the base constructor; this
   * class reads none of them itself.
   */
  public LoginViewProperties(LoginViewModel model, boolean enabled, boolean visible)
  {
    super(model, enabled, visible, allProperties);
  }
}
