package com.task.money.ui.state

import androidx.lifecycle.ViewModel

/** The view models of screens that keep no state of their own. */
class SplashViewModel : ViewModel()

class PrivacyViewModel : ViewModel()

class BonusViewModel : ViewModel()

class WebViewModel : ViewModel()

/** Its viewModelScope runs the partner check of the page's JS bridge. */
class PartnerCertificationViewModel : ViewModel()
