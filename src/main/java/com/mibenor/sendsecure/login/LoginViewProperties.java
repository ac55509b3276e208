package com.mibenor.sendsecure.login;

import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Describes each bindable property of a LoginViewModel as a descriptor naming the property, its
 * getter and setter and its value type, and passes the full list to the base class.
 */
public class LoginViewProperties
  extends com.dralanor.scratch.c.a.b_2<LoginViewModel>
{
  /**
   * Boolean is the boxed type here because the descriptor holds a Class, even though the getter
   * and setter would use a primitive.
   */
  public static final com.dralanor.scratch.c.b_2<Boolean> isLoadingIndicatorVisible = new com.dralanor.scratch.c.b_2<>("isLoadingIndicatorVisible", "isLoadingIndicatorVisible", "setIsLoadingIndicatorVisible", Boolean.class);
  public static final com.dralanor.scratch.c.b_2<ImageViewModelContract> logoImage = new com.dralanor.scratch.c.b_2<>("logoImage", "logoImage", "setLogoImage", ImageViewModelContract.class);
  public static final com.dralanor.scratch.c.b_2<LabelState> loginTitleLabel = new com.dralanor.scratch.c.b_2<>("loginTitleLabel", "loginTitleLabel", "setLoginTitleLabel", LabelState.class);
  public static final com.dralanor.scratch.c.b_2<LabelState> instructionsLabel = new com.dralanor.scratch.c.b_2<>("instructionsLabel", "instructionsLabel", "setInstructionsLabel", LabelState.class);
  public static final com.dralanor.scratch.c.b_2<TextFieldViewModel> username = new com.dralanor.scratch.c.b_2<>("username", "username", "setUsername", TextFieldViewModel.class);
  public static final com.dralanor.scratch.c.b_2<TextFieldViewModel> password = new com.dralanor.scratch.c.b_2<>("password", "password", "setPassword", TextFieldViewModel.class);
  public static final com.dralanor.scratch.c.b_2<BaseViewModel> loginButton = new com.dralanor.scratch.c.b_2<>("loginButton", "loginButton", "setLoginButton", BaseViewModel.class);
  public static final com.dralanor.scratch.c.b_2<BaseViewModel> configurationButton = new com.dralanor.scratch.c.b_2<>("configurationButton", "configurationButton", "setConfigurationButton", BaseViewModel.class);
  /**
   * The order of this list is the order the base class receives the properties; a new descriptor
   * is invisible to the base class until it is added here.
   */
  public static final List<? extends com.dralanor.scratch.c.b_2> allProperties = Collections.unmodifiableList(Arrays.asList(new com.dralanor.scratch.c.b_2[] { isLoadingIndicatorVisible, logoImage, loginTitleLabel, instructionsLabel, username, password, loginButton, configurationButton }));
  
  /**
   * enabled and visible go straight to the base class together with allProperties.
   */
  public LoginViewProperties(LoginViewModel model, boolean enabled, boolean visible)
  {
    super(model, enabled, visible, allProperties);
  }
}
