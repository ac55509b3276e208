/*
 * Holds the login screen's observable state: a loading flag, logo, title and instruction labels,
 * username and password fields, and the login and configuration buttons. Each setter stores the
 * value and, only when it changed, enables the properties object and sends a snapshot naming that
 * property on a subject. The same subject backs both observe and the data-binding callback binder,
 * so Store subscribers and bound views receive the same change events. Equality, hash and text
 * form run over all eight values in one fixed order.
 */
package com.mibenor.sendsecure.login;

import com.dralanor.scratch.core.observable.Observable;
import com.dralanor.scratch.core.observable.Subject;
import com.dralanor.scratch.store.Settings;
import com.dralanor.scratch.store.Store;
import com.dralanor.scratch.binding.ModelWithListeners;
import com.dralanor.scratch.binding.ObservableBinder;
import com.mibenor.sendsecure.b.k.viewmodel.BaseViewModel;
import com.mibenor.sendsecure.b.k.viewmodel.ImageViewModelContract;
import com.mibenor.sendsecure.b.k.viewmodel.LabelState;
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel;

public class LoginViewModel extends LoginViewModelBase
{

    /**
     * Single source of change events; it is declared before observers, which is built from it.
     */
    private Subject<Store.Snapshot<LoginViewModelBase> > listeners=new Subject<Store.Snapshot<LoginViewModelBase>>(false);

    /**
     * Adapts the subject for data-binding callback registration; marked transient, so
     * serialization skips it.
     */
    private transient ObservableBinder<LoginViewModelBase>observers=new ObservableBinder<LoginViewModelBase>(this.listeners);

    /**
     * Built with this model and true/false flags; getSettings hands it out as this model's
     * settings.
     */
    private final LoginViewProperties state=new LoginViewProperties(this,true,false);

    /**
     * Package-private fields; writing them directly skips the change events that the setters send.
     */
    boolean isLoadingIndicatorVisible;

    ImageViewModelContract logoImage;

    LabelState loginTitleLabel;

    LabelState instructionsLabel;

    TextFieldViewModel username;

    TextFieldViewModel password;

    BaseViewModel loginButton;

    BaseViewModel configurationButton;

    @Override
    public Settings getSettings(){return this.getState();}

    @Override
    public void addOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback listener){this.observers.addOnPropertyChangedCallback(listener);}

    @Override
    public void removeOnPropertyChangedCallback(android.databinding.Observable.OnPropertyChangedCallback listener){this.observers.removeOnPropertyChangedCallback(listener);}

    @Override
    public Observable<Store.Snapshot<LoginViewModelBase> > observe(){return this.listeners;}

    /**
     * Primitive comparison: false to true notifies, true to true does not.
     */
    public void setIsLoadingIndicatorVisible(boolean isLoadingIndicatorVisible){

        boolean changed=isLoadingIndicatorVisible!=this.isLoadingIndicatorVisible;

        this.isLoadingIndicatorVisible=isLoadingIndicatorVisible;

        if(changed){

            this.state.enable();

            this.listeners.onNext(new ModelWithListeners<LoginViewModelBase>(this,LoginViewProperties.isLoadingIndicatorVisible));

        }

    }

    public void setLogoImage(ImageViewModelContract logoImage){

        // Null-safe: null to null is no change, null to a value or back is a change, otherwise the
        // value's equals decides; every setter below uses the same test.
        boolean changed=(logoImage!=null?!logoImage.equals(this.logoImage):this.logoImage!=null);

        this.logoImage=logoImage;

        if(changed){

            this.state.enable();

            this.listeners.onNext(new ModelWithListeners<LoginViewModelBase>(this,LoginViewProperties.logoImage));

        }

    }

    public void setLoginTitleLabel(LabelState loginTitleLabel){

        boolean changed=(loginTitleLabel!=null?!loginTitleLabel.equals(this.loginTitleLabel):this.loginTitleLabel!=null);

        this.loginTitleLabel=loginTitleLabel;

        if(changed){

            this.state.enable();

            this.listeners.onNext(new ModelWithListeners<LoginViewModelBase>(this,LoginViewProperties.loginTitleLabel));

        }

    }

    public void setInstructionsLabel(LabelState instructionsLabel){

        boolean changed=(instructionsLabel!=null?!instructionsLabel.equals(this.instructionsLabel):this.instructionsLabel!=null);

        this.instructionsLabel=instructionsLabel;

        if(changed){

            this.state.enable();

            this.listeners.onNext(new ModelWithListeners<LoginViewModelBase>(this,LoginViewProperties.instructionsLabel));

        }

    }

    /**
     * LoginPresenter sets this once with its own field model; text typed into that model does not
     * pass through this setter.
     */
    public void setUsername(TextFieldViewModel username){

        boolean changed=(username!=null?!username.equals(this.username):this.username!=null);

        this.username=username;

        if(changed){

            this.state.enable();

            this.listeners.onNext(new ModelWithListeners<LoginViewModelBase>(this,LoginViewProperties.username));

        }

    }

    public void setPassword(TextFieldViewModel password){

        boolean changed=(password!=null?!password.equals(this.password):this.password!=null);

        this.password=password;

        if(changed){

            this.state.enable();

            this.listeners.onNext(new ModelWithListeners<LoginViewModelBase>(this,LoginViewProperties.password));

        }

    }

    public void setLoginButton(BaseViewModel loginButton){

        boolean changed=(loginButton!=null?!loginButton.equals(this.loginButton):this.loginButton!=null);

        this.loginButton=loginButton;

        if(changed){

            this.state.enable();

            this.listeners.onNext(new ModelWithListeners<LoginViewModelBase>(this,LoginViewProperties.loginButton));

        }

    }

    /**
     * Receives either the back or the configure button; swapping between two unequal objects
     * raises an event.
     */
    public void setConfigurationButton(BaseViewModel configurationButton){

        boolean changed=(configurationButton!=null?!configurationButton.equals(this.configurationButton):this.configurationButton!=null);

        this.configurationButton=configurationButton;

        if(changed){

            this.state.enable();

            this.listeners.onNext(new ModelWithListeners<LoginViewModelBase>(this,LoginViewProperties.configurationButton));

        }

    }

    public boolean getIsLoadingIndicatorVisible(){

        return this.isLoadingIndicatorVisible;

    }

    public ImageViewModelContract getLogoImage(){

        return this.logoImage;

    }

    public LabelState getLoginTitleLabel(){

        return this.loginTitleLabel;

    }

    public LabelState getInstructionsLabel(){

        return this.instructionsLabel;

    }

    public TextFieldViewModel getUsername(){

        return this.username;

    }

    public TextFieldViewModel getPassword(){

        return this.password;

    }

    public BaseViewModel getLoginButton(){

        return this.loginButton;

    }

    public BaseViewModel getConfigurationButton(){

        return this.configurationButton;

    }

    @Override

    public boolean equals(Object o){

        if(this==o)return true;

        if(o==null||getClass()!=o.getClass())return false;

        // Cast to the base type, so every comparison goes through the abstract getters.
        LoginViewModelBase viewModel=(LoginViewModelBase)o;

        if(this.getIsLoadingIndicatorVisible()!=viewModel.getIsLoadingIndicatorVisible())return false;

        if(this.getLogoImage()!=null?!this.getLogoImage().equals(viewModel.getLogoImage()):viewModel.getLogoImage()!=null)return false;

        if(this.getLoginTitleLabel()!=null?!this.getLoginTitleLabel().equals(viewModel.getLoginTitleLabel()):viewModel.getLoginTitleLabel()!=null)return false;

        if(this.getInstructionsLabel()!=null?!this.getInstructionsLabel().equals(viewModel.getInstructionsLabel()):viewModel.getInstructionsLabel()!=null)return false;

        if(this.getUsername()!=null?!this.getUsername().equals(viewModel.getUsername()):viewModel.getUsername()!=null)return false;

        if(this.getPassword()!=null?!this.getPassword().equals(viewModel.getPassword()):viewModel.getPassword()!=null)return false;

        if(this.getLoginButton()!=null?!this.getLoginButton().equals(viewModel.getLoginButton()):viewModel.getLoginButton()!=null)return false;

        if(this.getConfigurationButton()!=null?!this.getConfigurationButton().equals(viewModel.getConfigurationButton()):viewModel.getConfigurationButton()!=null)return false;

        return true;

    }

    public LoginViewProperties getState(){

        return this.state;

    }

    @Override

    public int hashCode(){

        // A fold of eight values with multiplier 31; with loading true and all else null it runs
        // 1, 31, 961 and onward, and 31 to the seventh power (27512614111) no longer fits an int,
        // so the value wraps as Java int multiplication does.
        int result=0;

        result=31*result+(this.getIsLoadingIndicatorVisible()?1:0);

        result=31*result+(this.getLogoImage()!=null?this.getLogoImage().hashCode():0);

        result=31*result+(this.getLoginTitleLabel()!=null?this.getLoginTitleLabel().hashCode():0);

        result=31*result+(this.getInstructionsLabel()!=null?this.getInstructionsLabel().hashCode():0);

        result=31*result+(this.getUsername()!=null?this.getUsername().hashCode():0);

        result=31*result+(this.getPassword()!=null?this.getPassword().hashCode():0);

        result=31*result+(this.getLoginButton()!=null?this.getLoginButton().hashCode():0);

        result=31*result+(this.getConfigurationButton()!=null?this.getConfigurationButton().hashCode():0);

        return result;

    }

    @Override

    public String toString(){

        // Prints each field through its own toString, in declaration order.
        return"LoginViewModel{"+"isLoadingIndicatorVisible="+isLoadingIndicatorVisible+", logoImage="+logoImage+", loginTitleLabel="+loginTitleLabel+", instructionsLabel="+instructionsLabel+", username="+username+", password="+password+", loginButton="+loginButton+", configurationButton="+configurationButton+'}';

    }

}
